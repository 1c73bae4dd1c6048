/*
 * Gets the AM view model from the activity's scope, so the fragment shares it and its repository
 * store with others in the same activity, then starts three fetches on the IO scheduler whose
 * results are passed to StreamForwarder instances built on the store. Once the view exists, it
 * subscribes on the main thread to the store's data, feeds and streaming subjects, and to the
 * adapter's play and article requests. A Ref.ObjectRef holding a streaming value is shared by the
 * streaming callback and the article navigation handler.
 */
package com.dortedex.abc.presentation.views.cardinal_am

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.am.AmFeedCallback
import app.am.AmViewModel
import app.am.AmViewModelFactory
import app.am.FeedAdapter
import app.am.StreamingCallback
import app.piano.MessageDialogFragment
import app.player.ArticleNavigationHandler
import app.repository.FunctionConsumer
import app.repository.StreamForwarder
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.domain.models.AmData
import com.dortedex.abc.domain.models.AmStreaming
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * AM live tab: the live-show header and the audio sections, from the AM store.
 */
class AmLiveFragment : MessageDialogFragment() {

    lateinit var amViewModel: AmViewModel
    val feedAdapter = FeedAdapter()
    var amData: AmData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory takes the AM repository from the app component's provider; ViewModelProvider
        // only uses it when no AmViewModel exists yet for this activity.
        val factory = AmViewModelFactory(AbcApp.instance.appComponent.amRepositoryProvider.get())
        amViewModel = ViewModelProvider(requireActivity(), factory).get(AmViewModel::class.java)
        val store = amViewModel.repository
        // The fetches start in onCreate rather than in onViewCreated, so they run once per
        // fragment instance and not each time the view is rebuilt; errors are only logged.
        disposables.add(store.api.getAmData().subscribeOn(Schedulers.io()).subscribe({ StreamForwarder(store, 1)(it) }, { Timber.e(it) }))
        disposables.add(store.api.getAmStreaming().subscribeOn(Schedulers.io()).subscribe({ StreamForwarder(store, 0)(it) }, { Timber.e(it) }))
        disposables.add(store.api.getAmFeeds().subscribeOn(Schedulers.io()).subscribe({ StreamForwarder(store, 2)(it) }, { Timber.e(it) }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.am_live_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(R.id.amLiveRecycler)
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recycler.adapter = feedAdapter

        val store = amViewModel.repository
        // observeOn moves these callbacks to the main thread, while the fetches above run on the
        // IO scheduler.
        disposables.add(store.dataSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(FunctionConsumer(AmFeedCallback(this, 2), 7)))
        disposables.add(store.feedsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(FunctionConsumer(AmFeedCallback(this, 1), 9)))
        // The adapter streams get no observeOn, so their callbacks run on whatever thread the
        // adapter emits on.
        disposables.add(feedAdapter.playRequests.subscribe(FunctionConsumer(AmFeedCallback(this, 0), 12)))

        // The ref starts with an empty AmStreaming, so its holders see a non-null value even
        // before the streaming subject has emitted.
        val streamData: Ref.ObjectRef<Any?> = Ref.ObjectRef()
        streamData.element = AmStreaming()
        disposables.add(store.streamingSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(FunctionConsumer(StreamingCallback(streamData, 0), 10)))
        disposables.add(feedAdapter.articleRequests.subscribe(FunctionConsumer(ArticleNavigationHandler(4, this, streamData), 11)))
    }
}
