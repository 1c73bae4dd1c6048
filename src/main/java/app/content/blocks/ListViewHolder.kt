package app.content.blocks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

// Provide a reference to the views for each data item
class ListViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
  /**
   * Shows list HTML rendered through ListTagHandler's renamed tags.
   */
  val listText: TextView = root.findViewById(R.id.internaList)
}
