/*
 * Caches the views of an embedded Dailymotion video row: container, thumbnail, play overlay and
 * title, each looked up once at construction.
 */
package app.content.blocks

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortedex.abc.R

class DailymotionViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val videoContainer: FrameLayout = itemView.findViewById(R.id.dailymotionVideoContainer)
    val thumbnail: ImageView = itemView.findViewById(R.id.dailymotionVideoThumbnail)
    val playOverlay: FrameLayout = itemView.findViewById(R.id.videoPlayOverlayEmbedded)

    /**
     * Initializers and this block run in declaration order, so each id must exist in the layout or
     * the non-null lookup throws.
     */
    init {
        // The play icon is looked up but not kept
        val playIcon: ImageView = itemView.findViewById(R.id.playIconOverlayEmbedded)
    }

    val titleView: TextView = itemView.findViewById(R.id.dailymotionVideoTitle)
}
