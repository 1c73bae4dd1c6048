/*
 * Turns a tap on an article row into an ArticleSelectedEvent posted on the default EventBus. The
 * event carries the container's article and the DEL_DIA section, and the mode passed at
 * construction selects the branch.
 */
package app.portada

import android.view.View
import com.dortedex.abc.domain.models.ArticleContainer
import org.greenrobot.eventbus.EventBus

internal class ArticleClickListener(private val container: ArticleContainer, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            1 -> EventBus.getDefault()
                .post(ArticleSelectedEvent(container.article, Section.DEL_DIA))
            2 -> EventBus.getDefault()
                .post(ArticleSelectedEvent(container.article, Section.DEL_DIA))
            else -> EventBus.getDefault()
                .post(ArticleSelectedEvent(container.article, Section.DEL_DIA))
        }
    }
}
