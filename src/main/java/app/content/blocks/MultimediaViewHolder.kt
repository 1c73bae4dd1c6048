package app.content.blocks

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.jwplayer.pub.view.JWPlayerView
import com.dortedex.abc.R

// Provide a reference to the views for each data item
class MultimediaViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
  /**
   * Video and audio share this holder. ContentAdapter shows one view and hides the other.
   */
  val playerView: JWPlayerView = root.findViewById(R.id.internalJwplayer)
  val audioWebView: WebView = root.findViewById(R.id.internalAudioPlayer)
}
