package com.dailymotion.player.android.sdk.cast.utils

import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Downloads the image at url off the main thread and puts it on the image view.
 */
internal fun CastUtils.loadImage(url: String?, imageView: ImageView) {
    CoroutineScope(Dispatchers.IO).launch {
        ImageDownloadCoroutine(this@loadImage, url, imageView).run()
    }
}
