/*
 * Handles a tap in the article screen: code 0 tries to open the promo image in PhotoViewZoom, and
 * any other code closes the activity.
 */
package app.content.blocks

import android.content.Intent
import android.view.View

import com.dortedex.abc.R
import com.dortedex.abc.presentation.views.portada_digital.internas.DigitalArticleActivity
import com.dortedex.abc.utils.PhotoViewZoom

class ZoomOrCloseClickListener(
    private val activity: DigitalArticleActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Zoom applies only when the promo item has no Dailymotion video id, and then only
                // if the 770xorig URL is non-empty; otherwise the tap does nothing.
                if (activity.article?.promoItem?.dailymotionVideo?.videoId == null) {
                    val imagenZoomUrl = activity.article?.promoItem?.basic?.resizedUrl?.the770xorig
                    if (!imagenZoomUrl.isNullOrEmpty()) {
                        val i = Intent(activity, PhotoViewZoom::class.java)
                        i.putExtra(activity.getString(R.string.image_zoom), activity.article?.promoItem?.basic?.resizedUrl?.the770xorig)
                        activity.startActivity(i)
                    }
                }
            }
            else -> activity.finish()
        }
    }
}
