/*
 * Shows the live FM tab: a header row with the current show and a play button, followed by a list
 * of articles. Its view model is scoped to the activity. The view model's subjects feed the
 * adapter through FmFragmentCallback, always on the main thread. Playback state arrives in two
 * ways: from shared preferences on resume, and from EventBus messages received only between
 * onStart and onStop. The view must be created before onViewCreated wires up the subscriptions,
 * because that code assumes the binding is set.
 */
package app.calrinia

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.databinding.FragmentTvLiveBinding
import app.piano.MessageDialogFragment
import app.player.ArticleNavigationHandler
import app.player.ThrowableConsumer
import app.am.StreamingCallback
import app.logging.ErrorLogger
import app.repository.FunctionConsumer
import messages.PlaybackToggleMessage
import messages.ServiceStatusRequestMessage
import messages.StopServiceMessage
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.domain.models.FmData
import com.dortedex.abc.domain.models.FmStreaming
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

class FmLiveFragment : MessageDialogFragment() {

    lateinit var fmViewModel: FmViewModel
    var binding: FragmentTvLiveBinding? = null
    /**
     * This field is assigned directly in onCreate from the application component, so nothing needs
     * to be injected before then.
     */
    @Inject lateinit var fmViewModelFactory: FmViewModelFactory
    val adapter = FmFeedAdapter()
    lateinit var sharedPref: SharedPreferences
    var currentData: FmData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity
        activity?.let { a ->
            //sharedPreferences
            sharedPref = requireActivity().getSharedPreferences(
                    a.getString(R.string.abc_pref), Context.MODE_PRIVATE)

            fmViewModelFactory = FmViewModelFactory(AbcApp.instance.appComponent.mainViewModelFactory().fmRepository)
            // The view model is scoped to the activity, so other fragments of the same activity
            // get this same instance and its subjects.
            fmViewModel = ViewModelProvider(a, fmViewModelFactory).get(FmViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fm_live_fragment, container, false)
        binding = FragmentTvLiveBinding.bind(view)

        // Inflate the layout for this fragment
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(pauseAudioServiceMessage: PlaybackToggleMessage) {
        // Only messages for the "ABC FM" service change this screen's play or pause icon.
        if(pauseAudioServiceMessage.serviceName == "ABC FM"){
            adapter.playing = pauseAudioServiceMessage.isPlaying
            adapter.notifyItemChanged(0)
            adapter.notifyItemChanged(0)
        }
    }

    override fun onResume() {
        super.onResume()

        // retry(2) resubscribes up to twice after an error, so there are at most three attempts. A
        // success reaches dataSubject through the kind 1 callback, which then updates the header.
        val disposable = fmViewModel.repository.getFmData().observeOn(Schedulers.io()).retry(2).subscribe(
                FunctionConsumer(FmViewModelCallback(fmViewModel, 1), 16),
                ThrowableConsumer(ErrorLogger(27), 6))
        // This subscription is added to the view model's disposables, so it lasts until the view
        // model is cleared, not until the fragment stops.
        fmViewModel.disposables.add(disposable)

        val playingTv = sharedPref.getBoolean(getString(R.string.is_play), false)
        val playingFm = sharedPref.getBoolean(getString(R.string.is_fm_play), false)

        //set adapter state
        playingFm.let {
            // The stored TV play flag is applied only when the FM flag is set. Otherwise playing
            // keeps its current value.
            if(it){
                adapter.playing = playingTv
                adapter.notifyItemChanged(0)
                adapter.notifyItemChanged(0)
            }
        }
        // This asks the playback service to report its state, and the reply is expected to arrive
        // as a PlaybackToggleMessage handled above.
        EventBus.getDefault().post(ServiceStatusRequestMessage())
    }

    override fun onStart() {
        super.onStart()
        // Registration is limited to the started state, so events posted while the fragment is
        // stopped never reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding!!.recycler.adapter = adapter

        // Each subject replays its latest value when subscribed, so a recreated view fills in
        // right away without a new request.
        val disposables = arrayOf(fmViewModel.dataSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(FunctionConsumer(FmFragmentCallback(this, 1),  21)), fmViewModel.feedSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(FunctionConsumer(FmFragmentCallback(this, 2), 22)))
        this.disposables.addAll(*disposables)

        //streaming
        var streamData : Ref.ObjectRef<Any?> = Ref.ObjectRef()
        // The same holder is passed to both the streaming subscriber and the play-click handler,
        // so both work on one shared element, which starts as an empty FmStreaming.
        streamData.element = FmStreaming()
        this.disposables.add(fmViewModel.streamingSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(FunctionConsumer(StreamingCallback(streamData, 1), 18)))

        //play button
        this.disposables.add(adapter.playClicks.subscribe(FunctionConsumer(ArticleNavigationHandler(5, this, streamData),19)))

        //articles
        this.disposables.add(adapter.articleClicks.subscribe(FunctionConsumer(FmFragmentCallback(this, 0), 20)))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cancelAudioServiceMessage: StopServiceMessage) {
        // While the fragment is registered, this message reaches the PlaybackToggleMessage handler
        // above and switches the header back to the play icon.
        EventBus.getDefault().post(PlaybackToggleMessage(false, "ABC FM"))
    }
}
