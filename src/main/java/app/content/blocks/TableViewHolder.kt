package app.content.blocks

import android.view.View
import android.widget.TableLayout
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

// Provide a reference to the views for each data item
class TableViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
  /**
   * Rows are added at bind time from headers and rows.
   */
  val tableLayout: TableLayout = root.findViewById(R.id.tableLayout)
}
