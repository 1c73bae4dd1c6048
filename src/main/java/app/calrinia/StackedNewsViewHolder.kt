/*
 * Finds a stacked news row's image, title and time views once, when the holder is created, so each
 * bind can set them directly. root is the whole row, which takes the click listener.
 */
package app.calrinia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

class StackedNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val root: View
    val itemImage: ImageView
    val itemTitle: TextView
    val itemTime: TextView

    init {
        root = itemView
        itemImage = itemView.findViewById(R.id.stackedImage)
        itemTitle = itemView.findViewById(R.id.stackedTitle)
        itemTime = itemView.findViewById(R.id.stackedTime)
    }
}
