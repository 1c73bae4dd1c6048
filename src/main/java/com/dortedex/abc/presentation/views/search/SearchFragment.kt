/*
 * Hosts the search results screen. It builds the view model from the app component's factory, then
 * inflates the list, the two progress bars and the load-more button. It wires in a SearchAdapter
 * whose listeners hold a reference back to this fragment. The adapter writes nextPageIndex and
 * shows loadMoreBtn when its last row is bound, and taps on that button go to MultiClickListener
 * with code 3.
 */
package com.dortedex.abc.presentation.views.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.MultiClickListener
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.di.AppComponent
import com.dortedex.abc.presentation.activities.main.MainActivityViewModel as ClimaViewModel
import app.home.MainViewModelFactory
import javax.inject.Inject
import app.piano.MessageDialogFragment

class SearchFragment : MessageDialogFragment() {
    lateinit var searchQueryRecycler : RecyclerView
    lateinit var progressBar : ProgressBar
    lateinit var loadMoreProgressBar : ProgressBar
    lateinit var loadMoreBtn : Button
    /**
     * Written by SearchAdapter when the last row binds; holds the count of items shown so far.
     */
    var nextPageIndex: Int = 0
    lateinit var mainActivityViewModel : ClimaViewModel
    @Inject
    lateinit var mainActivityViewModelFactory: MainViewModelFactory
    /**
     * Created with the fragment, so it keeps its items across view recreation for as long as this
     * fragment instance lives.
     */
    val searchAdapter = SearchAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val abcApp = AbcApp.instance
        // When AbcApp.instance is null, the factory must already have been injected, or reading it
        // on the next line throws for an uninitialized lateinit.
        if (abcApp != null) {
            val app = abcApp.appComponent
            mainActivityViewModelFactory = app.mainViewModelFactory()
        }
        mainActivityViewModel = ViewModelProvider(this, mainActivityViewModelFactory).get(ClimaViewModel::class.java)
        // Applied before inflation so the inflated views resolve attributes from TvTheme; passing
        // true lets it override existing values.
        this.context?.theme?.applyStyle(R.style.TvTheme, true) // added style
        val root = inflater.inflate(R.layout.search_root_fragment, container, false)
        searchQueryRecycler = root.findViewById(R.id.search_recycler_view)
        progressBar =  root.findViewById(R.id.searchProgressBar)
        loadMoreBtn = root.findViewById(R.id.bLoadMore)
        loadMoreProgressBar = root.findViewById(R.id.progressLoadMore)
        searchQueryRecycler.layoutManager = LinearLayoutManager(context)
        searchQueryRecycler.adapter = searchAdapter
        searchAdapter.itemClickListener = SearchItemClickListener(this)
        searchAdapter.loadMoreListener = LoadMoreHandler(this)
        // Stays hidden until the adapter binds the last row.
        loadMoreBtn.visibility = View.GONE
        loadMoreBtn.setOnClickListener(MultiClickListener(this, 3))

        return root
    }

    /**
     * Showing affects only the main bar, while hiding also hides the load-more bar, so one call
     * clears both spinners.
     */
    fun showProgress(show : Boolean) {
        if (show) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
            loadMoreProgressBar.visibility = View.GONE
        }
    }

}
