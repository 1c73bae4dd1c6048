/*
 * Binds article containers to stacked news rows, each with an optional 270x175 image, a headline
 * and a relative "time ago" label. The publication date is normalised through DateUtils and then
 * parsed with one SimpleDateFormat instance shared by every holder. The result is passed to
 * TimeAgo, and some approximate wording is removed from its text. Taps are handled by
 * ArticleClickListener2, which gets the container, the adapter's current section and the value 2.
 * The owner assigns containers and section directly.
 */
package app.portada

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ArticleContainer
import com.dortedex.abc.presentation.utils.DateUtils
import hc.ImageLoader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class StackedNewsAdapter : RecyclerView.Adapter<ViewHolder?>() {
    @JvmField
    var containers: Array<ArticleContainer>? = null
    @JvmField
    var section: Section = Section.DEL_DIA
    /**
     * One instance is created per adapter and handed to every StackedViewHolder. The quoted 'Z' is
     * literal text, not a zone offset, so the zone has to be set before parsing.
     */
    @JvmField
    val dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.digital_portada_stacked_news, parent, false)
        return StackedViewHolder(root, dateFormat)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (containers != null && containers!!.isNotEmpty()) {
            val i = containers!![position]
            // A holder of any other type is skipped without being bound.
            val stackedViewHolder = holder as? StackedViewHolder
            stackedViewHolder?.let {
                val section = section
                // These holder fields are nullable, and the non-null assertions throw if a holder
                // was built without them.
                val time = it.stackedTime!!
                val dateFormat = it.dateFormatter!!
                val image = it.stackedImage!!
                // Only promo items whose type is exactly "image" load a picture. Any other type,
                // or a missing promo item, clears the view so a recycled row shows no stale image.
                if (i.article?.promoItem?.basic?.type == "image") {
                    try {
                        val request = ImageLoader.get()
                            .load(i.article?.promoItem?.basic?.resizedUrl?.the270x175)
                        request.placeholder(R.drawable.logo_abc_placeholder)
                        request.fitToView = true
                        request.centerCrop()
                        request.into(image)
                    } catch (e: Exception) {
                        image.setImageBitmap(null)
                    }
                } else {
                    image.setImageBitmap(null)
                }
                val titleView = it.stackedTitle!!
                titleView.text = i.article?.headLine?.basic
                try {
                    val publicationDate = i.article?.displayDate
                    // Because the pattern's Z is literal, this setting makes the parsed time read
                    // as GMT. It is applied on every bind because the formatter is shared.
                    dateFormat.timeZone = TimeZone.getTimeZone("GMT")
                    val convertedDate =
                        dateFormat.parse(DateUtils.normalizeDate(publicationDate))
                    // Example: "hace más o menos 5 minutos" loses the phrase and becomes "hace  5
                    // minutos", and the whitespace collapse then turns it into "hace 5 minutos".
                    val date =
                        TimeAgo.using(convertedDate.time)
                            .replace("más o menos", "")
                            .replace("aprox.", "").replace("\\s+".toRegex(), " ")
                    time.text = date
                } catch (e: Exception) {
                    time.text = ""
                }
                it.root.setOnClickListener(ArticleClickListener2(i, section, 2))
            }
        }
    }

    /**
     * Clears the tap listener so a recycled row holds no container. Holders of other types are
     * ignored.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        val stackedViewHolder = holder as? StackedViewHolder
        stackedViewHolder?.root?.setOnClickListener(null)
    }

    override fun getItemCount(): Int {
        return if (containers != null) {
            containers!!.size
        } else 0
    }

}
