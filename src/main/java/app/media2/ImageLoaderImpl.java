/*
 * Both methods post an ImageLoadTask to the view's queue so the load runs on the UI thread.
 * loadImage uses mode 0 (no-image fallback), and a uses mode 1 (playlist placeholder).
 */
package app.media2;

import android.widget.ImageView;

import com.jwplayer.ui.a.c_2;

public final class ImageLoaderImpl implements c_2 {
    public final void loadImage(ImageView imageView, String imageUrl) {
        imageView.post(new ImageLoadTask(imageUrl, imageView, 0));
    }

    @Override
    public final void a(ImageView imageView, String imageUrl) {
        imageView.post(new ImageLoadTask(imageUrl, imageView, 1));
    }
}
