/*
 * Looks up, once per inflated clima_row view, the day label, min and max texts and day icon that
 * ClimaAdapter fills.
 */
package app.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

class ClimaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rowView: View = itemView
    val dayText: TextView = itemView.findViewById(R.id.txtDay)
    val minText: TextView = itemView.findViewById(R.id.txtMin)
    val maxText: TextView = itemView.findViewById(R.id.txtMax)
    val dayIcon: ImageView = itemView.findViewById(R.id.imgDay)
}
