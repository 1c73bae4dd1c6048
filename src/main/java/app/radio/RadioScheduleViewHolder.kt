/*
 * Holds one schedule row's root view and its time, show name and description text views. They are
 * looked up once, at construction, so binding code can fill them without searching the row again.
 */
package app.radio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R

/**
 * Holds the views of one radio schedule row
 */
class RadioScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val root = view
    val time: TextView
    val showName: TextView
    val showDescription: TextView

    init {
        with(view) {
            time = findViewById(R.id.radioScheduleTime)
            showName = findViewById(R.id.radioScheduleShowName)
            showDescription = findViewById(R.id.radioScheduleShowDescription)
        }
    }
}
