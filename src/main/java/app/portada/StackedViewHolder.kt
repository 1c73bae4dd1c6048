/*
 * Holds the image, title and time views of a stacked article row, together with the date formatter
 * supplied by whoever creates the holder.
 */
package app.portada

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R
import java.text.SimpleDateFormat

class StackedViewHolder(
    val root: View, val dateFormatter: SimpleDateFormat): RecyclerView.ViewHolder(root) {
    val stackedImage: ImageView = root.findViewById(R.id.stackedImage)
    val stackedTitle: TextView = root.findViewById(R.id.stackedTitle)
    val stackedTime: TextView = root.findViewById(R.id.stackedTime)
}
