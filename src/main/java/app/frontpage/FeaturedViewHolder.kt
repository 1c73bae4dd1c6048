/*
 * Holds the views of a header row, which NewsAdapter binds: a section title that may be hidden, a
 * wide image and a headline.
 */
package app.frontpage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

class FeaturedViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
    val sectionTitle : TextView = itemView.findViewById(R.id.featuredSectionTitle)
    val image: ImageView = itemView.findViewById(R.id.featuredArticleImageView)
    val title : TextView = itemView.findViewById(R.id.featuredArticleTitle)
}
