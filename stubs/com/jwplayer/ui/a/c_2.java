// Stand-in for a JW Player SDK internal under its generated name (not served): the image loader that the
// built-in UI hands poster and thumbnail URLs to (app/media2/ImageLoaderImpl implements it).
package com.jwplayer.ui.a;

import android.widget.ImageView;

public interface c_2 {
    void a(ImageView imageView, String imageUrl);
}
