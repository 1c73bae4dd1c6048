/*
 * A click listener that posts an ArticleSelectedEvent on the default EventBus, carrying the
 * container's article and the section given at construction. Every value of kind posts the same
 * event.
 */
package app.portada

import android.view.View
import com.dortedex.abc.domain.models.ArticleContainer
import org.greenrobot.eventbus.EventBus

class ArticleClickListener2(
    private val articleContainer: ArticleContainer,
    private val seccion: Section,
    private val kind: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(kind) {
            0 -> EventBus.getDefault().post(ArticleSelectedEvent(articleContainer.article, seccion))
            1 -> EventBus.getDefault().post(ArticleSelectedEvent(articleContainer.article, seccion))
            else -> EventBus.getDefault().post(ArticleSelectedEvent(articleContainer.article, seccion))
        }
    }
}
