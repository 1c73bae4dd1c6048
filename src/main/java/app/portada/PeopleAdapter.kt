/*
 * Binds an array of articles to people rows. Each row shows the headline, loads the 170x170 promo
 * image through ImageLoader and opens the article through ArticleClickListener.
 */
package app.portada

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ArticleContainer
import hc.ImageLoader

/**
 * Adapter for the people articles of the digital front page
 */
class PeopleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null array gives zero rows, so nothing binds until it is set.
     */
    var articles: Array<ArticleContainer>? = null

    override fun getItemCount() = articles?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only creates PeopleViewHolder.
        val viewHolder = holder as PeopleViewHolder
        val article = viewHolder.image

        articles?.let {
            if (it.isEmpty())
                return

            val content = it[position]

            viewHolder.title.text = content.article?.headLine?.basic

            try {
                val request = ImageLoader.getInstance().load(content.article?.promoItem?.basic?.resizedUrl?.the170x170)
                request.loadingEnabled = true
                request.start()
                request.into(article)
            } catch (e: Exception) {
                article.setImageBitmap(null)
            }

            viewHolder.view.setOnClickListener(ArticleClickListener(content, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.digital_front_people_article, parent, false)
        return PeopleViewHolder(v)
    }

}
