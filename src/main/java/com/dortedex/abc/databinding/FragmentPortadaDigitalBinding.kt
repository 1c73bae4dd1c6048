/*
 * Binds the digital front page, whose root is a SwipeRefreshLayout holding a content layout,
 * several recyclers, title texts and a button. All views are found at construction.
 */
package com.dortedex.abc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.dortedex.abc.R

/**
 * The views of fragment_portada_digital (the digital front page), as View Binding would generate them.
 */
class FragmentPortadaDigitalBinding private constructor(private val rootView: SwipeRefreshLayout) : ViewBinding {
    /**
     * The root itself under its own name, so swipe-to-refresh is set up on the same object that
     * getRoot returns.
     */
    val swipeRefresh: SwipeRefreshLayout = rootView
    val contentLayout: LinearLayout = rootView.findViewById(R.id.contentLayout)
    val featuredRecycler: RecyclerView = rootView.findViewById(R.id.featuredRecycler)
    val dayRecycler: RecyclerView = rootView.findViewById(R.id.dayRecycler)
    val galleryRecycler: RecyclerView = rootView.findViewById(R.id.galleryRecycler)
    val titleView: TextView = rootView.findViewById(R.id.titleView)
    val subtitleView: TextView = rootView.findViewById(R.id.subtitleView)
    val button: Button = rootView.findViewById(R.id.button)
    val trendingRecycler: RecyclerView = rootView.findViewById(R.id.trendingRecycler)
    val peopleRecycler: RecyclerView = rootView.findViewById(R.id.peopleRecycler)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * LayoutInflater returns the inflated root when attachToParent is false, but returns
         * parent itself when it is true and parent is non-null. The SwipeRefreshLayout cast
         * applies to whichever comes back.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPortadaDigitalBinding =
            FragmentPortadaDigitalBinding(inflater.inflate(R.layout.fragment_portada_digital, parent, attachToParent) as SwipeRefreshLayout)
    }
}
