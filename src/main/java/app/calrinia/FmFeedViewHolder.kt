package app.calrinia

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the FM feed; playButton is the header's play icon once bound.
 */
class FmFeedViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    var playButton: ImageView? = null
    val playIcon: ImageView? get() = playButton
}
