/*
 * Lists the AM feed as one header row followed by one row per section, so positions map to
 * sections[position - 1]. The header shows the current program from amData with a play or pause
 * button. Each section row holds a horizontal list driven by a new SectionRowAdapter. Taps from
 * those inner lists are subscribed into ResultHandler and tracked in disposables2. Callers fill
 * sections and amData, then call a notify method to redraw.
 */
package app.am

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ClickDispatcher
import app.callbacks2.ResultHandler
import app.repository.FunctionConsumer
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.AmData
import com.dortedex.abc.domain.models.AmFeedSectionv2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class FeedAdapter : RecyclerView.Adapter<HeaderHolder>() {


    companion object {
        const val HEADER = 0
        const val SECTION = 1
    }

    var amData: AmData? = null
    /**
     * Read only at bind time: false shows the play icon, true the pause icon, so a change shows
     * only after position 0 is rebound.
     */
    var playing = false
    override fun getItemCount(): Int {
        // Adds one slot for the header, so an empty section list still yields one row.
        return sections.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER
        } else {
            SECTION
        }
    }

    val playRequests = PublishSubject.create<ArticleSelection>()
    val articleRequests = PublishSubject.create<Boolean>()
    val sections = ArrayList<AmFeedSectionv2>()
    val disposables2 = CompositeDisposable()

    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {
        val root = holder.rootView
        if(position == 0){
            // While amData is null the header binds nothing and keeps its inflated defaults.
            amData?.let {
                val header = it.programa
                root.findViewById<TextView>(R.id.amShowName).text = header?.nombre
                root.findViewById<TextView>(R.id.amShowTime).text = header?.horario
                root.findViewById<TextView>(R.id.amHostName).text = header?.conductoresString
                holder.playButton = root.findViewById(R.id.amLivePlay)
                val hostPic = root.findViewById<ImageView>(R.id.amLiveHostPic)
                Glide.with(hostPic).load(header?.imagen).circleCrop().into(hostPic)

                if(!playing) {
                    holder.playButton?.setImageResource(R.drawable.play_icon)
                } else {
                    holder.playButton?.setImageResource(R.drawable.ic_pause)
                }
                // The listener receives both this adapter and the holder, whose playButton was
                // just set above.
                holder.playButton?.setOnClickListener(ClickDispatcher(2, this, holder))
            }
        } else {
            // Position 1 maps to sections[0]; position 0 is handled by the header branch and never
            // reaches this line.
            val section = sections[position - 1]
            root.findViewById<TextView>(R.id.amFeedSectionTitle).text = section.title?.uppercase()
            val sectionRecycler = root.findViewById<RecyclerView>(R.id.amFeedSectionRecycler)
            // A new layout manager, adapter and subscription are made on every bind; the previous
            // subscription, kept as the section list's tag, is removed from disposables2.
            sectionRecycler.layoutManager = LinearLayoutManager(root.context,RecyclerView.HORIZONTAL,false)
            val adapter = SectionRowAdapter(section)
            sectionRecycler.adapter = adapter
            (sectionRecycler.getTag(R.id.amFeedSectionRecycler) as? Disposable)?.let { disposables2.remove(it) }
            val subscription = adapter.clicks.subscribe(FunctionConsumer(ResultHandler(this, 10), 6))
            sectionRecycler.setTag(R.id.amFeedSectionRecycler, subscription)
            disposables2.add(subscription)
        }

    }

    /**
     * The parameter named position actually receives the view type from getItemViewType, so 0
     * means HEADER.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): HeaderHolder {
        val layout = if(position == 0) {
            R.layout.am_feed_header
        } else  {
            R.layout.am_feed_section
        }
        val root = LayoutInflater.from(parent.context).inflate(layout, parent,false)
        if(layout == R.layout.am_feed_header){
            // An ad is requested once for each header view created, not on every bind.
            root.findViewById<AdView>(R.id.amAdView).loadAd(AdRequest.Builder().build())
        }
        return HeaderHolder(root)
    }
}
