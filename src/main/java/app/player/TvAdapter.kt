/*
 * Binds a vertical list whose position 0 is a now/next header and whose other positions are
 * horizontal rows of articles, one per TvVodV2 section. Callers fill nowNext, thumbnailUrl and
 * items and then notify the adapter. Each row gets its own ArticleAdapter, whose clicks are
 * subscribed into disposables and tracked per RecyclerView so a recycled row drops its previous
 * subscription.
 */
package app.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ProgramaTvAhora
import com.dortedex.abc.domain.models.ProgramaTvAhoraContainer
import com.dortedex.abc.domain.models.TvVodV2
import hc.ImageLoader
import app.callbacks2.MultiClickListener
import app.callbacks2.ResultConsumer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * Adapter showing a now/next header at position 0, followed by rows of video sections.
 */
class TvAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var nowNext: ProgramaTvAhoraContainer? = null
    var thumbnailUrl: String? = null  // Thumbnail for the header play view

    /**
     * Counts the header placeholder at index 0, so an empty items list shows no header either.
     */
    override fun getItemCount(): Int = items.size

    val headerClicks = PublishSubject.create<Any>()
    val clickSubject = PublishSubject.create<Any>()
    private val disposables = CompositeDisposable()
    /**
     * Index 0 holds the header placeholder and is never read by onBindViewHolder, so position N
     * maps directly to items[N] and sections start at index 1.
     */
    val items = ArrayList<TvVodV2>()

    /**
     * View type 0 inflates the header layout and 1 the section row layout in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return 0
        }else{
            return 1
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both view types are created as SectionViewHolder, so this cast holds for every position.
        val sectionViewHolder = holder as SectionViewHolder
        
        val v = sectionViewHolder.rootView 
        
        if (position == 0) { 
            // Header

            nowNext?.let {
                // This return leaves onBindViewHolder itself, so with no live program the header
                // stays unbound and the floating button gets no listener.
                if (it.vivo.isEmpty()) return
                val vivo: ProgramaTvAhora = it.vivo[0]
                val description1 = vivo.descripcion
                val time1 = vivo.horaInicio
                val description2 = it.proximoPrograma.descripcion
                val time2 = it.proximoPrograma.horaInicio
                val thumbnail = thumbnailUrl
                
                v.findViewById<TextView>(R.id.tvHeaderCurrentShowTitle).text = description1
                v.findViewById<TextView>(R.id.tvHeaderCurrentShowTime).text = time1
                v.findViewById<TextView>(R.id.tvHeaderAfterShowTitle).text = description2
                v.findViewById<TextView>(R.id.tvHeaderAfterShowTime).text = time2
                val playView = v.findViewById<ImageView>(R.id.tvHeaderPlayView)
                if (!thumbnail.isNullOrEmpty()) {
                    val request = ImageLoader.instance().load(thumbnail)
                    request.placeholder(android.R.color.black)
                    request.error(android.R.color.black)
                    request.into(playView)//load thumbnail into the play view
                }
                
                // A new ad request is loaded every time the header is bound with now/next data.
                val adView = v.findViewById<AdView>(R.id.tvAdView)
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            }
            sectionViewHolder.floatingButton?.setOnClickListener(
                MultiClickListener(this, 8)
            )

            
        }else{
            
            // Non-header sections must have a non-null title and articles, or the force unwraps
            // throw.
            val item = items[position] 
            val title = item.title!!
            val listItems = item.articles!!
            
            // A fresh inner adapter is built on each bind, so its clicks subject differs from the
            // one subscribed the last time this row was bound.
            val friendAdapter = ArticleAdapter(listItems)
            val layoutManager = LinearLayoutManager(v.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL


            val recyclerView = v.findViewById<RecyclerView>(R.id.tvSectionRecycler)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = friendAdapter
            
            val titleTextView = v.findViewById<TextView>(R.id.tvSectionTitle)
            titleTextView.text = title

            // Subscribe to article clicks from this section's adapter
            (recyclerView.getTag(R.id.tvSectionRecycler) as? Disposable)?.let { disposables.remove(it) }
            // CompositeDisposable.remove above also disposes the earlier subscription; the new one
            // is stored in the recycler's tag so the next rebind of this row can find and drop it.
            friendAdapter.clicks?.subscribe(
                ResultConsumer(ArticleNavigationHandler(2, item, this), 13)
            )?.let {
                disposables.add(it)
                recyclerView.setTag(R.id.tvSectionRecycler, it)
            }
            
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View
        if (viewType == 0) {
            v = LayoutInflater.from(parent.context).inflate(R.layout.tv_section_entry_header, parent, false)
        }else{
            v = LayoutInflater.from(parent.context).inflate(R.layout.tv_sections_row, parent, false)
        }
        
        return SectionViewHolder(v)
    }

    /**
     * clear disposes every section subscription but leaves the composite usable if the adapter is
     * attached again.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposables.clear()  // Dispose all disposables
    }
}
