/*
 * Forwards the article this listener was built with to the adapter's clicks subject on every tap,
 * so subscribers learn which article was chosen.
 */
package app.player

import android.view.View
import com.dortedex.abc.domain.models.Article

class ArticleClickListener : View.OnClickListener {

    private val kind: Int
    private val article: Article
    private val adapter: ArticleAdapter

    constructor(adapter: ArticleAdapter, article: Article, kind: Int) {
        this.kind = kind
        this.adapter = adapter
        this.article = article
    }

    override fun onClick(v: View?) {
        // Every kind emits the clicked article
        when (kind) {
            // Needs adapter.clicks to be non-null by click time.
            0 -> adapter.clicks!!.onNext(article)
            else -> adapter.clicks!!.onNext(article)
        }
    }
}
