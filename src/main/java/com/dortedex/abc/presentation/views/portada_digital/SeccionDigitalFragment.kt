/*
 * Shows one section as a vertical list loaded page by page. onCreate reads the SECCION argument,
 * loads the first page and listens to the adapter's loadMore stream to fetch the next one.
 * subscribeToData requests pageSize items at offset page * pageSize and appends them to the
 * adapter and to the view model cache under the section's key. The loading flag allows only one
 * request at a time. The view model is scoped to the activity, so the cache is shared with other
 * fragments there.
 */
package com.dortedex.abc.presentation.views.portada_digital

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.presentation.base.BaseFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging.Logger

class SeccionDigitalFragment : BaseFragment() {

    private lateinit var portadaViewModel: PortadaDigitalViewModel
    /**
     * This must match some SECCIONES key, or the first() call in the success handler throws.
     */
    private var seccion = ""

    private lateinit var recyclerView: RecyclerView

    /**
     * This is the number of pages loaded so far. Only a success advances it, so after a failure
     * the same offset is requested again.
     */
    private var page = 0
    private val pageSize = 30
    private var loading = false

    private val adapter = SeccionAdapter()

    @Inject
    lateinit var portadaViewModelFactoy: PortadaDigitalViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AbcApp.component()?.also {
            portadaViewModelFactoy = it.portadaViewModelFactory
            portadaViewModel = ViewModelProvider(requireActivity(), portadaViewModelFactoy).get(PortadaDigitalViewModel::class.java)
            // Without arguments, nothing is loaded and loadMore is never observed.
            arguments?.run {
                seccion = this.getString("SECCION", "")
                showLoading()
                subscribeToData()

                disposables.add(adapter.loadMore.subscribe {
                    subscribeToData()
                })
            }
        }
    }

    @Synchronized
    fun subscribeToData() {
        // A loadMore signal that arrives while a request is pending is dropped, not queued.
        if (loading) {
            return
        }
        loading = true
        // For example, page 2 requests 30 items from offset 60; a failed request is retried twice
        // before the error consumer runs.
        disposables.add(portadaViewModel.repository.api.getSeccion(seccion, pageSize, page * pageSize)
            .retry(2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                adapter.items.addAll(it)
                adapter.notifyDataSetChanged()
                page++
                loading = false
                hideLoading()
                val section = PortadaDigitalViewModel.SECCIONES.values().first { section -> section.key() == seccion }
                adapter.section = section
                // Appending keeps the cache entry equal to everything loaded so far for this
                // section.
                if (portadaViewModel.cache.containsKey(section.key())) {
                    portadaViewModel.cache[section.key()]?.addAll(it)
                } else {
                    portadaViewModel.cache.put(section.key(), it.toMutableList())
                }
            }, Consumer {
                loading = false
                adapter.notifyDataSetChanged()
                Logger.error(it)
                hideLoading()
            }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.digital_seccion_fragment, container, false)
            .apply {
                recyclerView = this.findViewById(R.id.seccionRecycler)
                recyclerView.adapter = adapter
                recyclerView.layoutManager = LinearLayoutManager(this@SeccionDigitalFragment.context, RecyclerView.VERTICAL, false)
            }
    }

    companion object

}
