package app.content.blocks

import android.content.Intent
import android.net.Uri
import android.view.View
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ContentContainer
import com.dortedex.abc.utils.PhotoViewZoom

/**
 * A tap on an article block: kind 0 (interstitial link) opens the block's URL, kind 1 (image)
 * opens the image in the zoom viewer.
 */
class ContentClickListener(
    private val content: ContentContainer,
    private val adapter: ContentAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = adapter.context ?: return
        when (kind) {
            0 -> if (!content.url.isNullOrEmpty()) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(content.url)))
            }
            else -> {
                val intent = Intent(context, PhotoViewZoom::class.java)
                intent.putExtra(context.getString(R.string.image_zoom), content.resizedUrl?.the770xorig)
                context.startActivity(intent)
            }
        }
    }
}
