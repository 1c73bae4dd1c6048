/*
 * Shows one feed section's articles as rows and publishes taps as ArticleSelection through clicks.
 * Each row shows the headline and the relative age of its displayDate. The play button and the row
 * body both emit the same selection. articles must be non-null, because the !! operator throws
 * otherwise.
 */
package app.am

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.AmFeedSectionv2
import com.dortedex.abc.presentation.utils.DateUtils
import io.reactivex.subjects.PublishSubject
import java.util.TimeZone

class SectionRowAdapter(val feedSection: AmFeedSectionv2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    override fun getItemCount(): Int {
        return feedSection.articles!!.size
    }
    /**
     * As a PublishSubject, it reaches only subscribers present at emission; FeedAdapter subscribes
     * right after creating the adapter.
     */
    val clicks = PublishSubject.create<ArticleSelection>()
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FeedRowHolder
        val item  = feedSection.articles!![position]
        holder.playButton.setOnClickListener(ArticleClickListener(this,item,0))
        holder.constraintLayout.setOnClickListener(ArticleClickListener(this,item,1))
        val dateFormat = holder.dateFormat
        holder.rootView.findViewById<TextView>(R.id.articleTitle).text = item.headLine?.basic
        val articleTime = holder.rootView.findViewById<TextView>(R.id.articleTime)
        try {

            // The GMT zone is set again before every parse, matching the holder's init.
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            val date = dateFormat.parse(DateUtils.normalizeDate(item.displayDate))
            // The filler words are removed and whitespace runs collapsed, so "aprox. 5 minutos"
            // becomes " 5 minutos" with one leading space.
            articleTime.text = TimeAgo.using(date.time).replace("más o menos", "").replace("aprox.", "")
                    .replace("\\s+".toRegex(), " ")
        } catch (e: Exception) {
            articleTime.text = ""
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.am_feed_section_row, parent,false)
        return FeedRowHolder(root)
    }
}
