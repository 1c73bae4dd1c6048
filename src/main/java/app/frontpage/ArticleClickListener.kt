/*
 * Turns a tap on a front-page row into an ArticleSelectedEvent on the default EventBus. The event
 * carries the row's article and the adapter's current section, so a subscriber can open the
 * article in the right context.
 */
package app.frontpage

import android.view.View
import app.portada.ArticleSelectedEvent
import com.dortedex.abc.domain.models.ArticleContainer
import org.greenrobot.eventbus.EventBus

class ArticleClickListener(
    val dataItem: ArticleContainer,
    val adapter: NewsAdapter,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                EventBus.getDefault().post(
                    ArticleSelectedEvent(dataItem.article, adapter.section)
                )
            }
            else -> {
                EventBus.getDefault().post(
                    ArticleSelectedEvent(dataItem.article, adapter.section)
                )
            }
        }
    }
}
