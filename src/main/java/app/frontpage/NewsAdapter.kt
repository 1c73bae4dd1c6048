/*
 * Shows a front page as a list in which header articles get a large featured row and all others a
 * compact stacked row. Callers append article containers and set the section alongside, and taps
 * report that section. Binding picks the row type from each container's isHeader flag and loads
 * the promo image. For stacked rows it also turns the display date into a short relative time.
 */
package app.frontpage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hc.ImageLoader
import app.portada.Section
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.presentation.utils.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only grows: addData and outside callers append to it, and nothing here removes entries.
     */
    val items: ArrayList<ArticleContainer> = arrayListOf()
    var section : Section = Section.DEPORTES
    /**
     * One formatter is shared by every bind. The trailing Z is a literal, so the time zone must be
     * set to GMT before parsing, as onBindViewHolder does.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)

    override fun getItemViewType(position: Int): Int {
        // A null isHeader counts as not a header and gives type 1, the stacked row.
        return if (items[position].isHeader == true ) 0 else 1
    }

    fun addData(containers: List<ArticleContainer>) {
        items.addAll(containers)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val dateFormat = this.dateFormat
        val container = items[position]

        (holder as? FeaturedViewHolder)?.let {
            var image = it.image
            var title = it.title
            var sectionTitle = it.sectionTitle

            // A header with no title, such as a highlights block given an empty title, hides the
            // label; any other container shows its title in upper case.
            if (container.isHeader == true && container.sectionTitle.isNullOrEmpty()) {
                sectionTitle.visibility = View.GONE
            } else {
                sectionTitle.visibility = View.VISIBLE
                sectionTitle.text = container.sectionTitle?.uppercase()
            }

            try {
                val request = ImageLoader.getInstance().load(container.article?.promoItem?.basic?.resizedUrl?.the270x175)
                request.enabled = true
                request.prepare()
                request.into(image)
            } catch (e: Exception) {
                image.setImageDrawable(null)
            }
            title.text = container.article?.headLine?.basic

            it.itemView.setOnClickListener(ArticleClickListener(container, this, 0))
        }

        (holder as? StackedViewHolder)?.let {
            var time = it.stackedTime
            var image = it.stackedImage
            // Only promo items of type image are loaded, with a placeholder. Anything else clears
            // the image, so a recycled row does not keep an old picture.
            if (container.article?.promoItem?.basic?.type == "image") {
                try {
                    val request = ImageLoader.getInstance().load(container.article?.promoItem?.basic?.resizedUrl?.the270x175)
                    request.placeholder(com.dortedex.abc.R.drawable.logo_abc_placeholder)
                    request.enabled = true
                    request.prepare()
                    request.into(image)
                } catch (e: Exception) {
                    image.setImageBitmap(null)
                }
            } else {
                image.setImageBitmap(null)
            }
            it.stackedTitle.text = container.article?.headLine?.basic

            try {
                val promoDateString = container.article?.displayDate
                dateFormat.timeZone = TimeZone.getTimeZone("GMT")

                // A missing or unparsable date throws into the catch below, which blanks the time
                // text.
                val date = dateFormat.parse(DateUtils.normalizeDate(promoDateString))
                val noLess = TimeAgo.using(
                    date.time
                ).replace("m\u00e1s o menos", "")
                // The approximation phrases are stripped and whitespace runs collapsed, so a text
                // like hace aprox. 3 horas becomes hace 3 horas.
                val remAprox = noLess.replace("aprox.", "")
                time.text = Regex("\\s+").replace(remAprox, " ")
            } catch (e : Exception) {
                time.text = ""
            }

            it.itemView.setOnClickListener(ArticleClickListener(container, this, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 maps to the featured layout and every other value to the stacked one,
        // matching getItemViewType.
        return if (viewType == 0) FeaturedViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.digital_seccion_curado_featured, parent, false
            )
        ) else StackedViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.digital_portada_stacked_news, parent, false
            )
        )

    }

}
