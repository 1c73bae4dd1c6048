/*
 * Handles clicks on the article screen, choosing the behaviour from the action code given when the
 * listener is built. Action 0 closes the activity. Any other code opens the zoomable photo view
 * for the article's large promo image, and does nothing if that image URL is missing.
 */
package app.calrinia

import android.content.Intent
import android.view.View
import com.dortedex.abc.R
import com.dortedex.abc.presentation.views.cardinal_fm.FmArticleActivity
import com.dortedex.abc.utils.PhotoViewZoom

class FmArticleClickListener(val activity: FmArticleActivity, val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()

            else -> {
                // The null-safe chain and the "== true" comparison mean a missing article, promo
                // item or URL skips the zoom instead of throwing.
                if(activity.article?.promoItem?.basic?.resizedUrl?.the770xorig?.isNotEmpty() == true){
                    val intent = Intent(activity, PhotoViewZoom::class.java)
                    // The extra key comes from a string resource, so PhotoViewZoom must read the
                    // URL with the same resource string.
                    intent.putExtra(activity.getString(R.string.image_zoom), activity.article?.promoItem?.basic?.resizedUrl?.the770xorig)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
