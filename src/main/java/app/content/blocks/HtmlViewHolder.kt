package app.content.blocks

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

// Provide a reference to the views for each data item
class HtmlViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
  /**
   * Configured once in onCreateViewHolder and reused across binds.
   */
  val htmlWebView: WebView = root.findViewById(R.id.internaWebView)
}
