/*
 * Shows the FM schedule as one tab per day. onCreate gets an FmViewModel scoped to the host
 * activity, onCreateView binds the pager and tab strip, and onViewCreated subscribes to the view
 * model's dataSubject. Each emission builds a new pager adapter with one RadioScheduleFragment
 * page per day key, and then links the tabs to the pager again. The subscription is added to the
 * inherited disposables collection, so its lifetime follows that collection.
 */
package app.calrinia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dortedex.abc.databinding.FmScheduleBinding
import app.logging.ErrorLogger
import app.piano.MessageDialogFragment
import app.radio.RadioScheduleFragment
import com.google.android.material.tabs.TabLayout
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.domain.models.RadioShow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

class FmScheduleFragment() : MessageDialogFragment() {
    /**
     * Assigned by hand in onCreate from the application component's provider rather than filled in
     * by an injector.
     */
    @Inject
    lateinit var fmViewModelFactory: FmViewModelFactory

    /**
     * Scoped to the host activity through ViewModelProvider, so other fragments of the same
     * activity that ask for FmViewModel get this same instance.
     */
    lateinit var fmViewModel: FmViewModel

    lateinit var binding: FmScheduleBinding

    companion object {
        /**
         * Creates the page listing the given shows
         */
        fun newInstance(data: Array<RadioShow>): RadioScheduleFragment {
            // The shows go under the "day_data" key, which RadioScheduleFragment.onViewCreated
            // reads back and casts to Array<RadioShow>.
            val bundle = Bundle()
            bundle.putSerializable("day_data", data)
            val fragment = RadioScheduleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host label lets the inner block pass the activity as the ViewModelStoreOwner while
        // this refers to the component.
        activity?.run host@{
            AbcApp.instance!!.component()!!.run {
                fmViewModelFactory = cardinalFmViewModelFactory().get()
                fmViewModel = ViewModelProvider(this@host, fmViewModelFactory)
                    .get(FmViewModel::class.java)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fm_schedule_fragment, container, false).also {
            // Each required view is looked up by id, and a missing one throws NullPointerException
            // naming the resource, so no binding field is ever null.
            binding = FmScheduleBinding(
                it as ConstraintLayout,
                it.findViewById<ViewPager>(R.id.fmSchedulePager)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + it.resources.getResourceName(R.id.fmSchedulePager)
                    ),
                it.findViewById<TabLayout>(R.id.fmScheduleTab)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + it.resources.getResourceName(R.id.fmScheduleTab)
                    )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback touches views, so results are delivered on the main thread, and errors go
        // to ErrorLogger.info.
        disposables.add(
            fmViewModel.dataSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    ScheduleFragmentAdapter(childFragmentManager).run {
                        // Days are ordered by their toInt() value, so keys 3, 1, 2 give tabs in
                        // the order 1, 2, 3. Each key's show array becomes one page, titled with
                        // its short US day name.
                        data.schedule.keys.sortedBy { it.toInt() }.forEach { day ->
                            addFragment(
                                newInstance(data.schedule.getValue(day)),
                                DateUtils.getShortDayName(day.toInt(), Locale.US)
                            )
                        }
                        binding.fmSchedulePager.adapter = this
                    }
                    // This runs after the adapter is set, so the tab strip takes its tabs from
                    // that adapter's pages.
                    binding.fmScheduleTab.setupWithViewPager(binding.fmSchedulePager)
                }, ErrorLogger::info
                )
        )
    }
}
