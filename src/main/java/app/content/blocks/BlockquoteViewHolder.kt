/*
 * Holds the quote text view of a blockquote row, found once when the holder is built.
 */
package app.content.blocks

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dortedex.abc.R

class BlockquoteViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val blockquoteText: TextView = itemView.findViewById(R.id.blockquoteText)
}
