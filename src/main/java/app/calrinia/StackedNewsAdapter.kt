/*
 * Binds Article items to rows that show an image, a title and a relative publish time. For a
 * recycled row, each bind first clears any pending image load. It then loads a picture only for
 * image-type promos, formats the date with the shared dateFormat, and installs a ClickDispatcher
 * for the row.
 */
package app.calrinia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ClickDispatcher
import com.bumptech.glide.Glide
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.presentation.utils.DateUtils
import com.dortedex.abc.presentation.views.cardinal_fm.FmArticleActivity
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class StackedNewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before RecyclerView asks for the count, because getItemCount uses !! and throws
     * while this is null.
     */
    var items: ArrayList<Article>? = null
    var activity: FmArticleActivity? = null

    /**
     * One formatter is reused for every bind, and its time zone is set to GMT inside
     * onBindViewHolder before each parse.
     */
    private val dateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)

    override fun getItemCount() = items!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Inside apply, the later calls to parse and timeZone refer to dateFormat.
        dateFormat.apply {
            if (!items.isNullOrEmpty()) {
                // Get the article item
                items!!.get(position).apply {
                    (holder as? StackedNewsViewHolder)?.run {
                        // Clearing first cancels any load still running for the article this
                        // recycled row showed before, so that image cannot arrive here late.
                        Glide.with(itemImage).clear(itemImage)
                        // Shows a default image as placeholder while we get the real one
                        promoItem?.basic?.run {
                            // Only "image" promos load a picture. Any other type leaves the view
                            // cleared.
                            if (type == "image") {
                                try {
                                    Glide.with(itemImage)
                                        .load(promoItem?.basic?.resizedUrl?.the270x175)
                                        .placeholder(R.drawable.logo_abc_placeholder)
                                        .centerCrop()
                                        .into(itemImage)
                                } catch (e: Exception) {
                                    // If starting the load throws, the row shows no bitmap.
                                    itemImage.setImageBitmap(null)
                                }
                            }
                        }

                        // Set the item's title
                        itemTitle.text = headLine?.basic

                        // Get the displayed date for the item
                        displayDate?.let {
                            // With no displayDate, this block is skipped and itemTime keeps
                            // whatever text the recycled row last had.
                            try {
                                // The dates are given in GMT
                                timeZone = TimeZone.getTimeZone("GMT")
                                // The text produced by DateUtils.normalizeDate must match the
                                // pattern above; TimeAgo then turns the parsed instant into a
                                // relative phrase.
                                itemTime.text = parse(DateUtils.normalizeDate(it)).let {
                                    // Drop the approximation words and collapse the whitespace
                                    TimeAgo.using(it.time).replace("más o menos", "")
                                        .replace("aprox.", "")
                                        .replace(Regex("\\s+"), " ")
                                }
                            } catch (e: java.lang.Exception) {
                                // Any parse or formatting failure leaves the time blank.
                                itemTime.text = ""
                            }
                        }

                        // The listener gets the code 6, this adapter and the bound article. A new
                        // listener is set on every bind, so a click always refers to the article
                        // currently shown.
                        root.setOnClickListener(ClickDispatcher(6, this@StackedNewsAdapter, this@apply))
                    }
                }
            }
        }
    }

    /**
     * Every row uses the same layout, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StackedNewsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.digital_portada_stacked_news,
                parent,
                false
            )
        )
    }
}
