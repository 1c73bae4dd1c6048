/*
 * A fragment that lists one section's articles in pages of thirty. onCreate takes the view model
 * factory from the app component, reads the section name from its arguments and loads the first
 * page. After that, true values from the adapter's subject request further pages. Each load runs
 * on the io scheduler and is observed on the main thread. On success it advances the page counter
 * and gives the result to the adapter. The loading flag prevents overlapping requests, and both
 * subscriptions are added to disposables.
 */
package app.portada

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.di.AppComponent2
import app.piano.MessageDialogFragment
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Provider

class SeccionFragment() : MessageDialogFragment() {

    private val pageSize = 30
    private var page: Int = 0
    private var loading: Boolean = false
    private lateinit var portadaViewModel: PortadaViewModel
    private lateinit var recyclerView: RecyclerView

    @Inject
    lateinit var portadaViewModelFactoy: PortadaViewModelFactory

    val adapter = PortadaDigitalAdapter()
    var seccion = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = AbcApp.instance ?: return
        val component = (app.appComponent as AppComponent2)
        portadaViewModelFactoy =
            (component.portadaViewModelFactoryProvider as Provider<*>).get() as PortadaViewModelFactory
        portadaViewModel =
            ViewModelProvider(this, portadaViewModelFactoy).get(PortadaViewModel::class.java)
        // With no arguments, onCreate returns here, so nothing is loaded and the adapter's subject
        // is never subscribed.
        val bundle = arguments ?: return
        // A missing key gives an empty section name.
        seccion = bundle.getString("SECCION", "")
        showLoading()
        loadSeccion()

        // A true from the adapter (its load-more row) asks for the next page. Other events are ignored.
        adapter.subject.subscribe {
            when(it) {
                true -> { loadSeccion() }
                else -> {}
            }
        }.apply(disposables::add)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.digital_seccion_fragment, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.seccionRecycler)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        return view
    }

    @Synchronized
    private fun loadSeccion() {
        // A call that arrives while a request is in flight is dropped. The success and error paths
        // both clear loading, so the next call can proceed.
        if (loading) return
        loading = true
        // The offset is pageSize * page. For example, page 0 asks for items starting at 0 and page
        // 2 for items starting at 60, thirty items each time.
        portadaViewModel
            .loadSeccion(seccion, pageSize, pageSize * page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ portadaDto ->
                page++
                loading = false
                // Each loaded page is set on the adapter's portadaDto, replacing whatever was
                // there.
                adapter.portadaDto = portadaDto
                stopLoading()
            }, {
                loading = false
                // On error, page is left unchanged, so the next request asks for the same offset
                // again.
                stopLoading()
            })
            .apply(disposables::add)
    }

    private fun stopLoading() {
        hideLoading()
    }

    companion object
}
