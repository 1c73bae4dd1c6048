/*
 * A Glide target that puts whichever drawable Glide hands over into the zoomable view: the loaded
 * page, the error drawable or the placeholder.
 */
package app.viewer

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.ortiz.touchview.TouchImageView

/**
 * Puts a loaded page into its zoomable view.
 */
class ImageTarget(imageView: TouchImageView) : CustomViewTarget<TouchImageView, Drawable>(imageView) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.setImageDrawable(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // A null errorDrawable leaves the view without an image.
        view.setImageDrawable(errorDrawable)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // Called when Glide releases the page, so the view never keeps a released bitmap.
        view.setImageDrawable(placeholder)
    }
}
