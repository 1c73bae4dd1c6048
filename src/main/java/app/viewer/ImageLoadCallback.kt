/*
 * Shows an image downloaded by OkHttp in an ImageView. A failed call clears the view. A successful
 * response has its whole body read into bytes, which Glide loads with LoadOptions inside a post on
 * the view. A response that is not successful is closed without touching the view.
 */
package app.viewer

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import options.LoadOptions

class ImageLoadCallback(
    val target: ImageView,
    val context: Context?,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        target.post { target.setImageDrawable(null) }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            try {
                val inputStream = response.body?.bytes()
                if (inputStream != null) {
                    target.post {
                        Glide.with(context!!)
                            .load(inputStream)
                            .apply(LoadOptions().configure())
                            .into(target)
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading the body or posting the load is only printed, and the
                // view keeps its current image.
                e.printStackTrace()
            }
        } else {
            response.close()
        }
    }

}
