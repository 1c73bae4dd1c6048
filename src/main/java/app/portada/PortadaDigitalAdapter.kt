/*
 * Keeps a growing list of articles and shows one stacked row per article, plus one load-more row
 * after them. Pages are appended through portadaDto. Article rows open through
 * ArticleClickListener2 with the current section. The footer's click goes to a ClickDispatcher
 * together with this adapter and the holder.
 */
package app.portada

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.callbacks2.ClickDispatcher
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ArticleContainer
import hc.ImageLoader
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A section's articles, page after page, with a load-more row at the end. A tap on that row emits
 * true on subject.
 */
class PortadaDigitalAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * A PublishSubject only delivers taps made after the subscriber subscribed.
     */
    val subject = PublishSubject.create<Any>()
    val items = ArrayList<ArticleContainer>()
    /**
     * Shared by every StackedViewHolder this adapter creates.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
    /**
     * Read at bind time, so a change only affects rows bound afterwards.
     */
    var section: Section = Section.DEL_DIA

    /**
     * Each page set here is added after the ones already shown.
     */
    var portadaDto: List<ArticleContainer>
        get() = items
        set(value) {
            // Pages are appended, never replaced: setting 20 articles over 20 gives 40 rows plus
            // the footer, and setting the same page twice shows it twice.
            items.addAll(value)
            // A full refresh, since the footer's position moves with every page.
            notifyDataSetChanged()
        }

    /**
     * Positions 0 to size-1 are articles (type 0); position size is the footer (type 1).
     */
    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    /**
     * With 3 articles the count is 4. With none it is 0, so an empty list shows no footer.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            StackedViewHolder(inflater.inflate(R.layout.digital_portada_stacked_news, parent, false), dateFormat)
        } else {
            LoadMoreViewHolder(inflater.inflate(R.layout.digital_seccion_load_more, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is StackedViewHolder -> {
                val container = items[position]
                holder.stackedTitle.text = container.article?.headLine?.basic
                // Cleared on every bind, so a recycled holder never keeps another row's time.
                holder.stackedTime.text = ""
                try {
                    val request = ImageLoader.get().load(container.article?.promoItem?.basic?.resizedUrl?.the270x175)
                    request.placeholder(R.drawable.logo_abc_placeholder)
                    request.into(holder.stackedImage)
                } catch (e: Exception) {
                    // If loading throws, the image is blanked instead of keeping a recycled row's
                    // picture.
                    holder.stackedImage.setImageBitmap(null)
                }
                // A new listener on each bind carries this container and the current section.
                holder.root.setOnClickListener(ArticleClickListener2(container, section, 2))
            }
            is LoadMoreViewHolder -> {
                // Each bind shows the button and hides the progress bar, whatever state the
                // recycled holder was in.
                holder.loadMoreButton.visibility = View.VISIBLE
                holder.progressBar.visibility = View.GONE
                holder.loadMoreButton.setOnClickListener(ClickDispatcher(10, this, holder))
            }
        }
    }
}
