/*
 * Feeds the FM list: row 0 is the live-show header with the play button, and every later row is an
 * article taken from items. The header row reads its content from fmData and its play or pause
 * icon from playing, not from items. Callers change those fields and then ask for row 0 to be
 * redrawn. The fragment listens on playClicks and articleClicks.
 */
package app.calrinia

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.FmData
import io.reactivex.subjects.PublishSubject
import app.callbacks2.ClickDispatcher

class FmFeedAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This holds the latest live-show data for the header. While it is null, the header's text and
     * image are left as they were and only the play button is set.
     */
    var fmData: FmData? = null
    /**
     * This decides whether the header shows the pause icon (true) or the play icon (false). It
     * takes effect only after row 0 is rebound.
     */
    var playing: Boolean = false
    val playClicks: PublishSubject<Any> = PublishSubject.create()
    val articleClicks: PublishSubject<Any> = PublishSubject.create()
    /**
     * Index 0 holds a placeholder article for the header row, so the count includes the header.
     * For example, 5 feed articles give a size of 6.
     */
    val items = ArrayList<Article>()

    fun refreshPlaying() {
        notifyItemChanged(0)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Positions 0 and 1 get their own layouts, and every position from 2 on shares the simple row.
     */
    override fun getItemViewType(position: Int): Int {
        when (position) {
            0 -> return 0
            1 -> return 1
            else -> return 2
        }
    }

    override fun onBindViewHolder(hold: RecyclerView.ViewHolder, position: Int) {
        // The unchecked cast relies on onCreateViewHolder always returning an FmFeedViewHolder.
        val holder = hold as FmFeedViewHolder
        val v = holder.view

        if (position == 0) {
            fmData.let {
                // The play button is stored on the holder each time row 0 is bound, so the holder
                // points at this row's button.
                holder.playButton = v.findViewById(R.id.fmLivePlayButton) as ImageView?
                if (it != null) {
                    v.findViewById<TextView>(R.id.fmLiveNowShowName).text = it.vivo?.nombre
                    v.findViewById<TextView>(R.id.fmLiveShowTime).text = it.vivo?.horario
                    v.findViewById<TextView>(R.id.fmLiveHostName).text = it.vivo?.conductoresString

                    if(!it.vivo?.imagen.isNullOrEmpty()){
                        Glide.with(v)
                            .load(it.vivo?.imagen)
                            .into(v.findViewById(R.id.fmLiveHostImage) as ImageView)
                    }

                }
                if (!playing) {
                    holder.playButton?.setImageResource(R.drawable.ic_play_icon_yellow)
                } else {
                    holder.playButton?.setImageResource(R.drawable.ic_pause)
                }
                holder.playButton?.setOnClickListener(ClickDispatcher(4, this, holder))
            }
        } else {
            // Positions 1 and up read items directly. This depends on items[0] being the header
            // placeholder.
            val article = items[position]
            v.findViewById<TextView>(R.id.section).text = article.taxonomy?.primarySection?.name
            v.findViewById<TextView>(R.id.title).text = article.headLine?.basic

            // Without an image, any pending load is cancelled and the drawable cleared, so a
            // recycled row does not keep the previous article's picture.
            if (article.promoItem?.basic?.resizedUrl==null){
                val image = v.findViewById(R.id.image) as ImageView
                Glide.with(v).clear(image)
                image.setImageDrawable(null)
            } else {
                Glide.with(v)
                        .load(article.promoItem?.basic?.resizedUrl?.the270x175)
                        .centerCrop()
                        .into(v.findViewById(R.id.image) as ImageView)
            }
            v.setOnClickListener(ClickDispatcher(5, this, article))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewId: Int): RecyclerView.ViewHolder {
        val view: Int = when (viewId) {
            0 -> R.layout.fm_feed_main_row
            1 -> R.layout.fm_feed_feature_row
            else -> R.layout.fm_feed_simple_row
        }

        val v = LayoutInflater.from(viewGroup.context).inflate(view, viewGroup, false)
        // An ad request runs each time a header row view is created, not on each bind.
        if (view == R.layout.fm_feed_main_row) {
            val adView = v.findViewById<AdView>(R.id.fmAdView)
            adView.loadAd(AdRequest.Builder().build())
        }
        return FmFeedViewHolder(v)
    }
}
