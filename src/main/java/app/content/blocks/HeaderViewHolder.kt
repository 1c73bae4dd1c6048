package app.content.blocks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

// Provide a reference to the views for each data item
class HeaderViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
  /**
   * Receives the header block's HTML, which ContentAdapter parses before setting it.
   */
  val headerText: TextView = root.findViewById(R.id.internalHeader)
}
