/*
 * Shows the AM schedule in a tabbed pager and subscribes to schedule updates from a view model
 * scoped to the activity. onCreate builds the factory from the app component's repository provider
 * and obtains the view model. onCreateView binds the required views and throws when one is absent.
 * onViewCreated then subscribes: the work runs on the io scheduler and results arrive on the main
 * thread. The subscription is added to the inherited disposables.
 */
package app.am

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.callbacks2.ResultHandler
import com.dortedex.abc.di.AppComponent2
import com.dortedex.abc.databinding.FmScheduleBinding
import app.logging.ErrorLogger
import app.piano.MessageDialogFragment
import app.player.ThrowableConsumer
import app.radio.RadioScheduleFragment
import app.repository.ContentStore
import app.repository.FunctionConsumer
import com.google.android.material.tabs.TabLayout
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.domain.models.RadioShow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

class AmScheduleFragment: MessageDialogFragment() {

    companion object {
        /**
         * Builds a RadioScheduleFragment rather than this class, carrying the day's shows under
         * "day_data" and a row type of 1.
         */
        fun newInstance(d: Array<RadioShow>): app.radio.RadioScheduleFragment {
            val args = Bundle()
            args.putSerializable("day_data", d)
            args.putSerializable("row_type", 1)
            val fragment = app.radio.RadioScheduleFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var binding: FmScheduleBinding // used for view binding

    var viewModel: AmViewModel? = null
    @Inject
    lateinit var viewModelFactory: AmViewModelFactory 


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no activity, viewModel stays null and onViewCreated subscribes nothing.
        activity?.let {
            val component = AbcApp.instance.appComponent as AppComponent2
            // Both the provider and its value are cast, so a component or repository of another
            // type throws ClassCastException here.
            viewModelFactory = AmViewModelFactory((component.amRepositoryProvider as Provider<*>).get() as ContentStore)
            viewModel = ViewModelProvider(it, viewModelFactory).get(AmViewModel::class.java)
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.am_schedule_fragment, container, false)
            // missingId always names the view being looked up, so the exception reports the first
            // missing one: the pager first, then the tab layout.
            var missingId = R.id.fmSchedulePager
            val pager = ViewBindings.findChildViewById<ViewPager>(view, R.id.fmSchedulePager)
            if (pager != null) {
                missingId = R.id.fmScheduleTab
                val layout = ViewBindings.findChildViewById<TabLayout>(view, R.id.fmScheduleTab)
                if (layout != null) {
                    // The root view is cast to ConstraintLayout, so a layout with a different root
                    // type throws ClassCastException.
                    binding = FmScheduleBinding(view as ConstraintLayout, pager, layout)
                    return view
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.let { it ->
            disposables.add(it.repository.scheduleUpdates.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(FunctionConsumer(ResultHandler(this, 11), 14), ThrowableConsumer(ErrorLogger(23), 3)))
        }
    }


}
