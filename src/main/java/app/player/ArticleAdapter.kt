/*
 * Shows a list of Article items as rows built from tv_section_entry_row and held by
 * TvEntryViewHolder. Each bind loads a rounded, center-cropped thumbnail, sets the headline and
 * section name, and writes a relative time parsed from displayDate. Both click targets get an
 * ArticleClickListener that carries this adapter, the item and a kind number.
 */
package app.player

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.presentation.utils.DateUtils
import hc.ImageLoader
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import transforms.RoundedCornersBuilder
import transforms.RoundedCornersTransformation

class ArticleAdapter(
    val items: List<Article>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One parser is shared by every bind; it expects milliseconds and a literal Z suffix.
     */
    val formatofecha = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    val clicks = PublishSubject.create<Any>()

    // Rounds all four corners of the thumbnails by 5dp
    val cornerClipper = RoundedCornersTransformation(
        RoundedCornersBuilder().apply {
            // applyDimension multiplies by the display density, so 5dp becomes 10px at density 2.
            val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, this.displayMetrics)
            cornerRadii[0] = radius
            cornerRadii[1] = radius
            cornerRadii[2] = radius
            cornerRadii[3] = radius
        }
    )

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,position: Int) {
        // The cast holds because onCreateViewHolder only creates TvEntryViewHolder.
        val tvholder = (holder as TvEntryViewHolder)
        val timeView = holder.timeView
        val item = items[position]
        try {
            val request = ImageLoader.get().load(item.promoItem?.basic?.resizedUrl?.the270x175)
            request.deferred = true
            request.centerCrop()
            request.transform(cornerClipper)
            request.into(tvholder.imageView)
        }catch (e:Exception){
            // A failing thumbnail must not break the row
        }

        // Kind 0 is the play button and kind 1 is the whole row container.
        tvholder.playButton.setOnClickListener(ArticleClickListener(this,item,0))
        tvholder.videoContainer.setOnClickListener(ArticleClickListener(this,item,1))

        val titlevideo = tvholder!!.titleView
        titlevideo!!.text = item.headLine?.basic

        item.displayDate?.let {
            try {
                // Setting GMT makes the literal Z timestamp read as UTC.
                formatofecha.timeZone = TimeZone.getTimeZone("GMT")
                val timeago = formatofecha.parse(DateUtils.normalizeDate(it))
                // Removing the qualifiers leaves spacing, which is collapsed but not trimmed, so
                // "aprox.  2 horas" becomes " 2 horas".
                val relative = TimeAgo.using(timeago.time)
                    .replace("m\u00e1s o menos","")
                    .replace("aprox.","")
                    .replace(Regex(pattern = "\\s+"), " ")
                timeView!!.text = relative
            }catch (e:Exception){
                // Any parse or normalize failure blanks the time.
                timeView!!.text = ""
            }
        }
        tvholder!!.sectionTitle.text = item.taxonomy?.primarySection?.name
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): RecyclerView.ViewHolder {
        return TvEntryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.tv_section_entry_row, parent, false)
        )
    }
}
