/*
 * Reacts to values pushed from the view model and to article clicks. The kind code chosen at
 * construction picks the handler. Kind 0 opens the article screen with the clicked article and its
 * related articles. Kind 1 stores new live data and redraws the header row. Any other kind
 * rebuilds the adapter's article list.
 */
package app.calrinia

import android.content.Intent
import com.dortedex.abc.domain.models.ArticleFmClick
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.FmData
import com.dortedex.abc.domain.models.FmFeeds
import com.dortedex.abc.presentation.views.cardinal_fm.FmArticleActivity

class FmFragmentCallback(val fragment: FmLiveFragment, val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(o: Any?): Unit {
        when (kind) {
            0 -> {
                // The cast throws if the value is not an ArticleFmClick.
                val click = o as ArticleFmClick
                // When the fragment has no context, for example once it is detached, the click is
                // ignored.
                val activity = fragment.context
                activity?.let {
                    val intent = Intent(it, FmArticleActivity::class.java)
                    intent.putExtra("article", click.article)
                    intent.putExtra("related_articles", click.relatedArticles)
                    fragment.startActivity(intent)
                }
            }
            1 -> {
                val data = o as FmData
                // The data is kept on the fragment as well as on the adapter, and only row 0 is
                // refreshed.
                fragment.currentData = data
                val adapter = fragment.adapter
                adapter.fmData = data
                adapter.notifyItemChanged(0)
            }
            else -> {
                val list = o as List<Any>
                // Only the element at index 1 is used, and it must be an FmFeeds. A list shorter
                // than two elements throws.
                val articles = (list[1] as FmFeeds).articles.map {
                    it.article
                }
                val adapter = fragment.adapter
                adapter.items.let {
                    it.clear()
                    // The blank article keeps index 0 for the header row, so feed articles start
                    // at position 1.
                    it.add(Article())
                    it.addAll(articles)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
