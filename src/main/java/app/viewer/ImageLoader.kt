/*
 * Starts an asynchronous download of an image URL and passes the response to ImageLoadCallback for
 * the target view. A null or empty URL returns before any request is made.
 */
package app.viewer

import android.content.Context
import android.widget.ImageView
import okhttp3.OkHttpClient
import okhttp3.Request

class ImageLoader {
    companion object {
        var client: OkHttpClient? = null

        fun loadInto(
            context: Context?,
            url: String?,
            target: ImageView,
        ) {
            val nonEmptyUrl = url?.takeIf {
                it.isNotEmpty()
            } ?: return

            // The shared client is created on the first request and reused for all later ones.
            if (ImageLoader.client == null) {
                ImageLoader.client = OkHttpClient.Builder().build()
            }

            val request = Request.Builder().apply {
                url(nonEmptyUrl)
            }.build()

            client!!.newCall(request).enqueue(ImageLoadCallback(target, context))
        }
    }

}
