/*
 * A Glide request listener that hides the page's progress bar whether the load succeeds or fails,
 * and leaves the rest to the target.
 */
package app.viewer

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hides a page's progress bar once its picture has loaded or failed.
 */
class ProgressListener(private val progressBar: ProgressBar) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        progressBar.visibility = View.GONE
        // Returning false lets Glide still hand the error drawable to the target, such as
        // ImageTarget.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        progressBar.visibility = View.GONE
        // False lets Glide still pass the drawable to the target; returning true would mean the
        // listener had already set it.
        return false
    }
}
