package app.am

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the AM feed (header or section); playButton is the header's play icon once bound.
 */
class HeaderHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    var playButton: ImageView? = null
    val playIcon: ImageView? get() = playButton
}

typealias FeedViewHolder = HeaderHolder
