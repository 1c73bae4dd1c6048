/*
 * Shows the TV schedule as a tabbed pager and subscribes to a TvViewModel's data stream once its
 * view exists. onCreate must set up the ViewModel before onViewCreated subscribes. The companion
 * helpers turn a ProgramaTvDia into a list of programs and wrap such a list in a day fragment.
 */
package app.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.databinding.FmScheduleBinding
import com.dortedex.abc.di.AppComponent2
import com.dortedex.abc.domain.models.ProgramaTv
import com.dortedex.abc.domain.models.ProgramaTvDia
import app.piano.MessageDialogFragment
import app.callbacks2.ErrorLogger
import app.callbacks2.ResultConsumer
import app.callbacks2.ResultHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class TvScheduleFragment : MessageDialogFragment() {
    var binding: FmScheduleBinding? = null
    /**
     * Assigned only when onCreate finds an activity; otherwise the access in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvViewModel: TvViewModel
    @Inject
    lateinit var viewModelFactory: TvViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Initialize ViewModel
        activity?.let { act ->
            val component = AbcApp.instance!!.appComponent as AppComponent2
            viewModelFactory = TvViewModelFactory(
                component.tvStreamingRepositoryProvider.get()
            )
            // Scoped to the activity, ViewModelProvider returns the same TvViewModel on later
            // calls for that activity and uses the factory only when none exists yet.
            tvViewModel = ViewModelProvider(act, viewModelFactory).get(TvViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.tv_schedule_fragment, container, false)
        // Records which view lookup failed so the exception below can name its resource.
        var missingId = R.id.tvSchedulePager
        val pager = ViewBindings.findChildViewById<ViewPager>(v, R.id.tvSchedulePager)
        if (pager != null) {
            missingId = R.id.tvScheduleTab
            val tabs = ViewBindings.findChildViewById<TabLayout>(v, R.id.tvScheduleTab)
            if (tabs != null) {
                val root = v as ConstraintLayout
                binding = FmScheduleBinding(root, pager, tabs)
                return root
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results are moved to the main thread before ResultHandler sees them, errors go to
        // ErrorConsumer, and the subscription is kept in disposables.
        disposables.add(
            tvViewModel.tvDataSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(
                ResultConsumer(ResultHandler(this, 2), 12),
                ErrorConsumer(ErrorLogger(4), 0)
            )
        )
    }

    companion object {
        @JvmStatic
        fun newDayFragment(list: ArrayList<ProgramaTv?>): TvScheduleDayFragment {
            val fragment = TvScheduleDayFragment()
            val bundle = Bundle()
            // The list travels as a Serializable argument under "data_param", which the day
            // fragment must read with the same key.
            bundle.putSerializable("data_param", list)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun buildProgramList(dia: ProgramaTvDia): ArrayList<ProgramaTv?> {
            // Slots p0 to p11 are added unconditionally, nulls included, so the list always has at
            // least 12 entries and at most 18.
            val list = ArrayList<ProgramaTv?>()
            list.add(dia.p0)
            list.add(dia.p1)
            list.add(dia.p2)
            list.add(dia.p3)
            list.add(dia.p4)
            list.add(dia.p5)
            list.add(dia.p6)
            list.add(dia.p7)
            list.add(dia.p8)
            list.add(dia.p9)
            list.add(dia.p10)
            list.add(dia.p11)
            // The last slots are only listed when they have a description
            val p12 = dia.p12
            // For example, with p12 described, p13 null and p14 to p17 null or without
            // descriptions, the list ends with 13 entries.
            if (p12 != null && !p12.descripcion.isNullOrEmpty()) {
                list.add(dia.p12)
            }
            val p13 = dia.p13
            if (p13 != null && !p13.descripcion.isNullOrEmpty()) {
                list.add(dia.p13)
            }
            val p14 = dia.p14
            if (p14 != null && !p14.descripcion.isNullOrEmpty()) {
                list.add(dia.p14)
            }
            val p15 = dia.p15
            if (p15 != null && !p15.descripcion.isNullOrEmpty()) {
                list.add(dia.p15)
            }
            val p16 = dia.p16
            if (p16 != null && !p16.descripcion.isNullOrEmpty()) {
                list.add(dia.p16)
            }
            val p17 = dia.p17
            if (p17 != null && !p17.descripcion.isNullOrEmpty()) {
                list.add(dia.p17)
            }
            return list
        }
    }

}
