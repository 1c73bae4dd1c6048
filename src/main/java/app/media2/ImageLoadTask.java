/*
 * Loads an image URL into an ImageView with Picasso when run. ImageLoaderImpl posts it to the
 * view's queue. The mode chooses the drawable used for empty URLs and load errors: mode 0 uses the
 * no-image background, and any other mode uses the playlist placeholder. Both modes treat a null
 * URL as empty and resolve relative paths against the app's assets.
 */
package app.media2;

import android.view.View;
import android.widget.ImageView;

import com.dortedex.abc.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageLoadTask implements Runnable {

    public final int mode;
    public final String url;
    public final ImageView target;

    public ImageLoadTask(String url, ImageView target, int mode) {
        this.mode = mode;
        this.url = url;
        this.target = target;
    }

    @Override
    public final void run() {
        String url;

        switch(this.mode) {
            case 0:
                url = this.url;
                if (url == null) {
                    url = "";
                }

                if (url.isEmpty()) {
                    Picasso.get().load(R.drawable.bg_jw_no_image).into(this.target);
                } else {
                    if (!url.startsWith("/") && !url.contains("//")) {
                        url = "file:///android_asset/".concat(url);
                    }

                    // Only this non-empty branch makes the view visible. The empty-URL branch
                    // leaves the view's visibility as it was.
                    this.target.setVisibility(View.VISIBLE);
                    RequestCreator request = Picasso.get().load(url);
                    request.error(R.drawable.bg_jw_no_image);
                    // load without a placeholder
                    request.noPlaceholder();
                    request.into(this.target);
                }

                return;
            default:
                url = this.url;
                if (url == null) {
                    url = "";
                }

                if (url.isEmpty()) {
                    // For an empty URL in this mode, the placeholder drawable is loaded directly
                    // and is also set as the error image.
                    RequestCreator request = Picasso.get().load(R.drawable.bg_jw_playlist_placeholder_image);
                    // load without a placeholder
                    request.noPlaceholder();
                    request.error(R.drawable.bg_jw_playlist_placeholder_image);
                    request.into(this.target);
                } else {
                    if (!url.startsWith("/") && !url.contains("//")) {
                        url = "file:///android_asset/".concat(url);
                    }

                    this.target.setVisibility(View.VISIBLE);
                    RequestCreator request = Picasso.get().load(url);
                    request.error(R.drawable.bg_jw_playlist_placeholder_image);
                    // load without a placeholder
                    request.noPlaceholder();
                    request.into(this.target);
                }
        }
    }
}
