/*
 * Binds one day's radio shows to rows inflated from radio_schedule_row; the owner sets items and
 * viewType before the list binds.
 */
package app.radio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.RadioShow

/**
 * Rows of one day's radio shows; viewType 1 (the AM schedule) also names the hosts.
 */
class RadioScheduleAdapter : RecyclerView.Adapter<RadioScheduleViewHolder>() {
    /**
     * Every position reports this as its view type.
     */
    var viewType = 0
    var items = ArrayList<RadioShow>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RadioScheduleViewHolder {
        return RadioScheduleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.radio_schedule_row, parent, false))
    }

    override fun onBindViewHolder(holder: RadioScheduleViewHolder, position: Int) {
        val show = items[position]
        // For example, horaInicio 06:00 and horaFin 09:00 show as "06:00 - 09:00".
        holder.time.text = "${show.horaInicio} - ${show.horaFin}"
        holder.showName.text = show.nombre
        // Any other viewType sets the text to empty, so a recycled row never keeps hosts from an
        // earlier bind.
        holder.showDescription.text = if (viewType == 1) show.getConductoresString() else ""
    }
}
