/*
 * Shows one schedule day as a vertical list. The programmes are read once from the fragment
 * arguments when the view is created. They feed an adapter built on the spot, which puts each
 * programme's inicio and descripcion into a row's two text views.
 */
package app.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.piano.MessageDialogFragment
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ProgramaTv

/**
 * One day of the TV schedule: the programmes of its "data_param" argument, start time and name.
 */
class TvScheduleDayFragment : MessageDialogFragment() {

    /**
     * Only inflates; the list is wired in onViewCreated, once the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tv_schedule_day_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty list, and null entries are dropped, so every adapter
        // position indexes a non-null programme. A value that is not an ArrayList throws
        // ClassCastException.
        val programs = (arguments?.getSerializable("data_param") as ArrayList<ProgramaTv?>?).orEmpty().filterNotNull()
        val recycler = view.findViewById<RecyclerView>(R.id.tvScheduleDayRecycler)
        recycler.layoutManager = LinearLayoutManager(context)
        // The adapter captures programs, so its list stays fixed for this view.
        recycler.adapter = object : RecyclerView.Adapter<ScheduleViewHolder>() {
            override fun getItemCount() = programs.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                ScheduleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tv_schedule_row, parent, false))

            // Both texts come from the programme at the same position.
            override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {
                holder.scheduleTime.text = programs[position].inicio
                holder.showName.text = programs[position].descripcion
            }
        }
    }
}
