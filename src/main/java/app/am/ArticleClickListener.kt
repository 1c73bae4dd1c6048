/*
 * Turns a tap on an article row into an ArticleSelection pairing the article with the adapter's
 * section, emitted on the adapter's clicks subject; both index branches emit the same selection.
 */
package app.am

import android.view.View
import com.dortedex.abc.domain.models.Article

class ArticleClickListener(
    val feedSection: SectionRowAdapter, val article: Article,
    val index: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                feedSection.clicks.onNext(ArticleSelection(article, feedSection.feedSection))
            }
            else -> {
                feedSection.clicks.onNext(ArticleSelection(article, feedSection.feedSection))
            }

        }
    }

}
