package options

import com.bumptech.glide.request.RequestOptions

/**
 * The request options of the weather icons that app.viewer.ImageLoadCallback hands to Glide.
 */
class LoadOptions {
    fun configure(): RequestOptions = RequestOptions()
}
