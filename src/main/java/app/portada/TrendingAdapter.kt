/*
 * Fills a numbered trending list in which each row shows a two-character rank, the uppercased
 * primary section name and the headline. A separator line is hidden under the final row. A tap
 * posts the article through ArticleClickListener in mode 2. containers starts as an empty array
 * and is replaced by the owner.
 */
package app.portada

import android.view.View
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ArticleContainer
import java.util.Locale

class TrendingAdapter : RecyclerView.Adapter<ViewHolder>() {
    var containers: Array<ArticleContainer>? = arrayOf()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val articleViewHolder = holder as ArticleViewHolder2
        val separator = articleViewHolder.separator
        // The non-null assertion cannot fail while items are shown, because getItemCount returns 0
        // for null and so no bind happens then.
        val container = containers!![position]
        // The rank is 1-based with a leading zero, so position 0 shows "01" and position 2 shows
        // "03".
        articleViewHolder.numberView.text = "0" + (position + 1)
        var seccion = ""
        val sectionName = container.article?.taxonomy?.primarySection?.name
        if (sectionName != null) seccion = sectionName.uppercase(Locale.getDefault())
        articleViewHolder.seccionView.text = seccion
        var titulo = ""
        val basic = container.article?.headLine?.basic
        if (basic != null) titulo = basic
        articleViewHolder.tituloView.text = titulo

        //set the separator
        if (position == containers!!.size - 1) {
            // INVISIBLE hides the last row's line but keeps its space, so every row keeps the same
            // height.
            separator.visibility = View.INVISIBLE
        } else {
            separator.visibility = View.VISIBLE
        }
        articleViewHolder.root.setOnClickListener(ArticleClickListener(container, 2))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.digital_portada_trending_row, parent, false)
        return ArticleViewHolder2(root)
    }

    override fun getItemCount(): Int {
        return if (containers != null) {
            containers!!.size
        } else 0
    }


}
