/*
 * Binds a list of Clima forecast entries into rows of an inflated clima_row layout. Each row shows
 * the min and max, an icon loaded from the item's icon string, and a day label. The first row
 * always reads "HOY"; the other rows take their label from the weekday of the item's yyyy-MM-dd
 * date text.
 */
package app.home

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewer.ImageLoader
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.Clima
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The fragment parameter is not stored or read.
 */
class ClimaAdapter(fragment: CotiClimaSheet) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Clima> = emptyList()
    // Indexed by Calendar.DAY_OF_WEEK (1 = Sunday .. 7 = Saturday); index 0 is unused
    val dayNames = arrayOf("", "DOM", "LUN", "MAR", "MIE", "JUE", "VIE", "SAB")
    /**
     * Uses the default locale and is shared by every bind call, so binds must stay on the main
     * thread.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    /**
     * A single Calendar that every row reuses; its time is overwritten on each bind before the
     * weekday is read.
     */
    val calendar = Calendar.getInstance()

    override fun getItemCount(): Int = this.items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder always returns a ClimaViewHolder.
        val viewHolder = holder as ClimaViewHolder
        val dayText = viewHolder.dayText
        val dayIcon = viewHolder.dayIcon
        val item = this.items[position]
        viewHolder.minText.text = item.min
        viewHolder.maxText.text = item.max
        // If Uri.parse or the loader throws, the icon is cleared so a recycled row does not keep
        // an earlier image.
        try {
            Uri.parse(item.icon)
            val context = viewHolder.itemView.context
            val iconUrl = item.icon
            ImageLoader.loadInto(context, iconUrl, dayIcon)
        } catch (e: Exception) {
            dayIcon.setImageDrawable(null)
        }
        // If the date text fails to parse, the catch is empty and dayText keeps whatever the view
        // already showed.
        try {
            val parsed = this.dateFormat.parse(item.dtTxt)
            this.calendar.time = parsed
            // Calendar.DAY_OF_WEEK
            val day = calendar.get(7)
            // Position 0 gets "HOY" whatever its date is. Every other position maps the weekday,
            // for example 2 to "LUN".
            if (position == 0) {
                dayText.text = "HOY"
            } else {
                dayText.text = this.dayNames[day]
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = android.view.LayoutInflater.from(parent.context).inflate(R.layout.clima_row, parent, false)
        return ClimaViewHolder(inflater)
    }
}
