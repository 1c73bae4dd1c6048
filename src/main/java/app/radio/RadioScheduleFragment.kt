/*
 * Lists one day's shows vertically. onCreateView wraps the inflated layout and its required
 * RecyclerView in a TaggedAdapter. onViewCreated reads the "day_data" array written by
 * FmScheduleFragment.newInstance, attaches the adapter and replaces its items. Without "day_data",
 * no adapter is attached.
 */
package app.radio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.TaggedAdapter
import app.piano.MessageDialogFragment
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.RadioShow

/**
 * Lists the radio shows passed in its arguments
 */
class RadioScheduleFragment : MessageDialogFragment() {
    lateinit var binding: TaggedAdapter
    /**
     * Created together with the fragment, so it exists before the view and is the instance
     * attached in onViewCreated.
     */
    val adapter = RadioScheduleAdapter()

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.radio_schedule_fragment, container, false).also {
            // The RecyclerView is stored as target and cast back to RecyclerView in onViewCreated.
            // If it is missing, a NullPointerException names its id.
            binding = TaggedAdapter(
                it as ConstraintLayout,
                it.findViewById<RecyclerView>(R.id.radioScheduleRecycler)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + it.resources.getResourceName(R.id.radioScheduleRecycler)
                    ),
                25
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A "row_type" argument switches the adapter to its other row layout
            if (it.containsKey("row_type")) {
                // Only the key's presence is checked, so any value, even null, switches the row
                // layout.
                adapter.viewType = 1
            }
            it.getSerializable("day_data")?.let {
                // The value is cast to Array<RadioShow> without a check, matching what newInstance
                // stores.
                val shows = it as Array<RadioShow>
                (binding.target as RecyclerView).run {
                    // The labelled this picks the fragment's adapter field instead of the
                    // RecyclerView's own adapter property.
                    adapter = this@RadioScheduleFragment.adapter
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(this@RadioScheduleFragment.context)
                }
                adapter.run {
                    items.clear()
                    // The items are replaced with a new ArrayList copied from the array, and
                    // notifyDataSetChanged then redraws every row.
                    items = shows.toCollection(ArrayList())
                    notifyDataSetChanged()
                }
            }
        }
    }
}
