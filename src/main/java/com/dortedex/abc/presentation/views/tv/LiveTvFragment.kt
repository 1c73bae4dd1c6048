/*
 * Shows a vertical list of live TV entries and sends view-model streams and list clicks to
 * TvEventHandler consumers. onCreate builds the activity-scoped TvViewModel. onCreateView builds
 * the binding by hand, and onViewCreated attaches the adapter and subscribes to the streams, so
 * these three must run in that order. Each subscription goes into the inherited disposables
 * collection, and each stream handler is a ConsumerAdapter wrapping either a TvEventHandler or an
 * ErrorLogger.
 */
package com.dortedex.abc.presentation.views.tv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.piano.MessageDialogFragment
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.domain.models.StreamingTV
import consumers.ConsumerAdapter
import consumers.ErrorLogger
import com.dortedex.abc.di.AppComponent2
import com.dortedex.abc.databinding.FragmentTvLiveBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.player.TvAdapter
import app.player.TvEventHandler
import app.player.TvViewModel
import app.player.TvViewModelFactory
import androidx.viewbinding.ViewBindings

class LiveTvFragment: MessageDialogFragment() {

    @Inject
    lateinit var viewModelFactory: TvViewModelFactory
    lateinit var tvViewModel: TvViewModel
    /**
     * Created once per fragment instance, so it and its click streams outlive a recreated view;
     * each new RecyclerView gets this same adapter in onViewCreated.
     */
    val adapter = TvAdapter()
    var streaming: StreamingTV? = null
    /**
     * Stays null until onCreateView sets it; onViewCreated reads it with !!, which relies on
     * onCreateView having run first.
     */
    var binding: FragmentTvLiveBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // The cast throws ClassCastException unless the application's component is an
            // AppComponent2; the field is filled here rather than by injection.
            viewModelFactory = TvViewModelFactory((AbcApp.instance.appComponent as AppComponent2).tvStreamingRepositoryProvider.get())
            // Keyed to the activity, so fragments in the same activity share one TvViewModel and
            // it survives the activity being recreated. If activity is null this block is skipped
            // and tvViewModel stays uninitialized, and onViewCreated would then throw.
            tvViewModel =
                    ViewModelProvider(it, viewModelFactory).get(TvViewModel::class.java)
            showLoading()

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val rootView=inflater.inflate(R.layout.tv_live_fragment, container, false)
        // Fails at once with the resource name when the layout has no tvLiveRecycler, rather than
        // failing later on a null view.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.tvLiveRecycler) ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvLiveRecycler)}")
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val root=rootView as ConstraintLayout
        binding = FragmentTvLiveBinding(root, recyclerView)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // The number passed to each handler selects the action it runs
        tvViewModel.feedsSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ConsumerAdapter(TvEventHandler(this, 4), 10),
                        ConsumerAdapter(ErrorLogger(this, 3), 11))
                .apply { disposables.add(this) }


        // Each view-model stream is subscribed on the io scheduler and observed on the main
        // thread, so its item and error consumers run where views can be changed.
        tvViewModel.containerSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ConsumerAdapter(TvEventHandler(this, 1), 4),
                        ConsumerAdapter(ErrorLogger(1), 5))
                .apply { disposables.add(this) }

        tvViewModel.config.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ConsumerAdapter(TvEventHandler(this, 2), 6),
                        ConsumerAdapter(ErrorLogger(2), 9))
                .apply { disposables.add(this) }




        // The adapter's click streams get no scheduler change and no error consumer, so handlers
        // run on whichever thread the adapter emits on.
        adapter.headerClicks.subscribe(ConsumerAdapter(TvEventHandler(this, 0), 7)).apply {
            disposables.add(this)
        }

        adapter.clickSubject.subscribe(ConsumerAdapter(TvEventHandler(this, 3), 8)).apply {
            disposables.add(this)
        }
    }

}
