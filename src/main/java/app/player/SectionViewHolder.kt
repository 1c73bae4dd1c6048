/*
 * Holds a row view and its floating action button, which stays null when the layout has no
 * floatingActionButton.
 */
package app.player

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dortedex.abc.R

class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView: View = itemView
    val floatingButton: FloatingActionButton? = itemView.findViewById(R.id.floatingActionButton)
}
