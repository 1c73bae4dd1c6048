/*
 * Shows one front-page section as a vertical news list above a horizontal, paged gallery with a
 * dot indicator. onCreate builds the view model from the app component, then calls
 * getPortadaDeportes or getPortadaEspectaculos based on the SECCION argument and hands the results
 * to PortadaDataCallback. Because the instance is retained, that request runs once per fragment,
 * and onCreateView rebuilds the views around the same adapters and galeriaVisible flag.
 */
package app.frontpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.dortedex.abc.di.AppComponent2
import app.piano.MessageDialogFragment
import app.portada.GalleryAdapter
import app.portada.PortadaViewModel
import app.portada.PortadaViewModelFactory
import app.portada.portadaViewModelFactoryProvider
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.relex.circleindicator.CircleIndicator2
import javax.inject.Inject
import javax.inject.Provider

class CuradosSectionFragment : MessageDialogFragment() {

    companion object

    @Inject
    lateinit var portadaViewModelFactoy: PortadaViewModelFactory

    lateinit var newsRecycler : RecyclerView
    lateinit var galeriaRecycler : RecyclerView
    lateinit var galeriaIndicator : CircleIndicator2
    lateinit var galeriaRecyclerContainer : LinearLayout

    lateinit var portadaViewModel: PortadaViewModel

    var galeriaVisible = false
    var removedGaleria = false

    val newsAdapter = NewsAdapter()
    val galeriaAdapter = GalleryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so onCreate and its request do not
        // repeat while the adapters and flags outlive each recreated view.
        retainInstance = true

        AbcApp.instance?.let {
            // The factory comes from the app component's provider rather than by injection; if
            // AbcApp.instance is null, this whole block is skipped and no request starts.
            portadaViewModelFactoy = ((it.appComponent as AppComponent2).portadaViewModelFactoryProvider as Provider<*>).get() as PortadaViewModelFactory
            portadaViewModel = ViewModelProvider(this, portadaViewModelFactoy).get(PortadaViewModel::class.java)
            // With no arguments, this returns from onCreate itself because let is inline, which
            // skips the request and showLoading; a missing key falls back to /deportes.
            val seccion = this.arguments?.getString("SECCION", "/deportes") ?: return

            if (seccion == "/deportes") {
                // retry(2) resubscribes up to twice on error, so there are up to three attempts
                // before the error lambda hides the loading indicator.
                disposables.add(portadaViewModel.repository.api.getPortadaDeportes()
                    .subscribeOn(Schedulers.io())
                    .retry(2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PortadaDataCallback(this, 1), {
                        hideLoading()
                    }))
            } else {
                disposables.add(portadaViewModel.repository.api.getPortadaEspectaculos()
                    .subscribeOn(Schedulers.io())
                    .retry(2)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PortadaDataCallback(this, 0), {
                        hideLoading()
                    }))
            }
            showLoading()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.digital_seccion_curados_fragment, container, false)

        galeriaRecyclerContainer = view.findViewById( R.id.galeriaRecyclerContainer)
        newsRecycler = view.findViewById(R.id.seccionRecycler)
        newsRecycler.adapter = newsAdapter
        newsRecycler.layoutManager = LinearLayoutManager(context)

        galeriaRecycler = view.findViewById(R.id.galeriaRecycler)
        galeriaRecycler.adapter = galeriaAdapter
        galeriaRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(galeriaRecycler)
        galeriaIndicator = view.findViewById( R.id.galeriaIndicator)
        // The indicator relies on the snap helper to tell which page is current.
        galeriaIndicator.attachToRecyclerView(galeriaRecycler, helper)
        // The adapter outlives each view, so this observer is registered once per view and is
        // removed in onDestroyView so that old indicators stop receiving updates.
        galeriaAdapter.registerAdapterDataObserver(galeriaIndicator.adapterDataObserver)

        // A recreated view starts from the layout's default visibility, so the retained flag shows
        // the gallery again if it was already visible.
        if (galeriaVisible) {
            galeriaRecyclerContainer.visibility = View.VISIBLE
        }

        return view
    }

    override fun onDestroyView() {
        galeriaAdapter.unregisterAdapterDataObserver(galeriaIndicator.adapterDataObserver)
        super.onDestroyView()
    }
}
