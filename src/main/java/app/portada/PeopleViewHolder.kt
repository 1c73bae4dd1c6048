/*
 * Holds one people row's title and image views, looked up once when the holder is created so
 * binding does not search the view again.
 */
package app.portada

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

class PeopleViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.cronicaTitle)
    val image: ImageView = view.findViewById(R.id.peopleImageView)
}
