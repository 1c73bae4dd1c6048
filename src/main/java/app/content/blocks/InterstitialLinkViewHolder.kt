/*
 * Holds the text view that ContentAdapter fills with a highlighted, clickable link for
 * interstitial_link blocks.
 */
package app.content.blocks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

class InterstitialLinkViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
  val linkText: TextView = root.findViewById(R.id.interstitialLink)
}
