/*
 * Builds the front page tab's lists in onCreateView and fills them from the front page view model
 * once the view exists. The view model is scoped to the parent fragment. In onViewCreated the
 * fragment shows the loading indicator and subscribes to the repository's portadaSubject on the
 * main thread. Data goes to PortadaDataCallback with 0 and errors with 1.
 */
package app.portada

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackRouter
import app.piano.MessageDialogFragment
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.databinding.FragmentPortadaDigitalBinding
import com.dortedex.abc.di.AppComponent2
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The "Portada" tab: featured and day news, gallery strip, editorial, trending and people, from the
 * cover repository's front page.
 */
class PortadaDigitalFragment : MessageDialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPortadaDigitalBinding
    lateinit var portadaViewModel: PortadaViewModel
    /**
     * The adapters belong to the fragment, not the view, so they keep their data when the view is
     * rebuilt.
     */
    internal val featuredAdapter = FeaturedAdapter()
    val dayDigitalAdapter = StackedNewsAdapter()
    val trendingAdapter = TrendingAdapter()
    val galleryAdapter = GalleryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the app component to be an AppComponent2. Its provider hands out one
        // factory per component.
        val factory = (AbcApp.instance.appComponent as AppComponent2).portadaViewModelFactoryProvider.get()
        // Scoped to the parent, so every fragment asking that parent for PortadaViewModel gets the
        // same instance. requireParentFragment throws if this fragment has no parent fragment.
        portadaViewModel = ViewModelProvider(requireParentFragment(), factory).get(PortadaViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPortadaDigitalBinding.inflate(inflater, container, false)
        binding.featuredRecycler.layoutManager = LinearLayoutManager(context)
        binding.featuredRecycler.adapter = featuredAdapter
        binding.dayRecycler.layoutManager = LinearLayoutManager(context)
        binding.dayRecycler.adapter = dayDigitalAdapter
        binding.trendingRecycler.layoutManager = LinearLayoutManager(context)
        binding.trendingRecycler.adapter = trendingAdapter
        binding.swipeRefresh.setOnRefreshListener(CallbackRouter(this, 0))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown before subscribing, so the indicator is up for the whole wait.
        showLoading()
        // Kept in disposables so the subscription can be disposed along with the fragment's
        // others.
        disposables.add(
            portadaViewModel.repository.portadaSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PortadaDataCallback(this, 0), PortadaDataCallback(this, 1))
        )
    }
}
