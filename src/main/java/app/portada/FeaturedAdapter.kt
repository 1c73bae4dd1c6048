/*
 * Binds an array of article containers to featured-article cards in a RecyclerView. Each card
 * shows the headline and a 540x175 promo image loaded through ImageLoader. A tap on the card posts
 * the article through ArticleClickListener in mode 0. The owner assigns containers directly, so it
 * must also trigger the adapter's refresh itself.
 */
package app.portada

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ArticleContainer
import hc.ImageLoader

internal class FeaturedAdapter : RecyclerView.Adapter<ViewHolder?>() {
    /**
     * Written directly by the owner. While it is null, the list reports zero items.
     */
    @JvmField
    var containers: Array<ArticleContainer>? = null

    override fun onCreateViewHolder(
        group: ViewGroup,
        i: Int
    ): ViewHolder {
        val view = LayoutInflater.from(group.context).inflate(R.layout.digital_portada_featured_article, group, false)
        return FeaturedViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        i: Int
    ) {
        val category = viewHolder as FeaturedViewHolder
        // With null or empty data the holder is left as it was. getItemCount already reports 0 in
        // both cases, so this branch is only a guard.
        if (containers != null && containers!!.isNotEmpty()) {
            val container = containers!![i]
            val image = category.image
            val title = category.title
            title.text = container.article?.headLine?.basic
            // If building or starting the image request throws, the view is cleared. This stops a
            // recycled card from showing another article's picture.
            try {
                val request = ImageLoader.get()
                    .load(container.article?.promoItem?.basic?.resizedUrl?.the540x175)
                request.placeholder(R.drawable.logo_abc_placeholder)
                request.fitToView = true
                request.centerCrop()
                request.into(image)
            } catch (e: Exception) {
                image.setImageBitmap(null)
            }
            category.root.setOnClickListener(
                ArticleClickListener(
                    container,
                    0
                )
            )
        }
    }

    /**
     * Drops the click listener so a recycled card holds no container until it is bound again.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        val viewHolder = holder as FeaturedViewHolder
        viewHolder.root.setOnClickListener(null)
    }

    override fun getItemCount(): Int {
        return if (containers != null) {
            containers!!.size
        } else 0
    }
}
