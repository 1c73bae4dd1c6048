/*
 * Inflated item view for a featured card, with its image and title looked up once at creation so
 * that binding does not repeat the lookups.
 */
package app.portada

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

internal class FeaturedViewHolder(@JvmField val root: View) : RecyclerView.ViewHolder(root) {
    @JvmField
    val image: ImageView
    @JvmField
    val title: TextView

    init {
        image = root.findViewById(R.id.featuredArticleImageView)
        title = root.findViewById(R.id.featuredArticleTitle)
    }
}
