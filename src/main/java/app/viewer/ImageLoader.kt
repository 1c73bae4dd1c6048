package app.viewer

import android.content.Context
import android.widget.ImageView
import okhttp3.OkHttpClient
import okhttp3.g0_2
import okhttp3.h0_2

class ImageLoader {
    companion object {
        var client: OkHttpClient? = null

        fun loadInto(
            context: Context?,
            url: String?,
            target: ImageView,
        ) {
            // A null or empty URL returns before any client or request is created.
            val nonEmptyUrl = url?.takeIf {
                it.isNotEmpty()
            } ?: return

            // The client is created once on first use and then reused for every later load.
            if (ImageLoader.client == null) {
                ImageLoader.client = OkHttpClient(OkHttpClient.Builder())
            }

            val request = h0_2().apply {
                e(nonEmptyUrl)
            }.a()

            g0_2.b(client!!, request).n(ImageLoadCallback(target, context))
        }
    }

}
