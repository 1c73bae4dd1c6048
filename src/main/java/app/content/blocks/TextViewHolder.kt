package app.content.blocks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.dortedex.abc.R

// Provide a reference to the views for each data item
// Complex data items may need more than one view per item, and you provide access to all the views
// for a data item in a view holder
class TextViewHolder(val root: View) : RecyclerView.ViewHolder(root) {

  /**
   * Also used for ad positions and for any unknown block type.
   */
  val textView: TextView = root.findViewById(R.id.internalText)
  /**
   * Every layout that ends up in this holder must contain both ad views, or construction fails on
   * a null view.
   */
  val firstAdView: AdView = root.findViewById(R.id.firstAdView)
  val secondAdView: AdView = root.findViewById(R.id.secondAdView)


}
