/*
 * Holds the image, headline and relative-time views of a plain row, looked up once at creation so
 * NewsAdapter can bind them directly.
 */
package app.frontpage

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

class StackedViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
    val stackedImage: ImageView = itemView.findViewById(R.id.stackedImage)
    val stackedTitle: TextView = itemView.findViewById(R.id.stackedTitle)
    val stackedTime: TextView = itemView.findViewById(R.id.stackedTime)
}
