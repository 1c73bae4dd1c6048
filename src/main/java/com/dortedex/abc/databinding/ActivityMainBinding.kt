/*
 * Binds the main screen's views for MainActivity, which inflates it, passes root to setContentView
 * and wires its buttons, search view and bottom navigation. Every field is found by id at
 * construction.
 */
package com.dortedex.abc.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dortedex.abc.R

/**
 * The views of activity_main, as View Binding would generate them.
 */
class ActivityMainBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    /**
     * All of these lookups run inside the constructor, so inflate returns with every view in place
     * or fails outright.
     */
    val headerLayout: LinearLayout = rootView.findViewById(R.id.headerLayout)
    val searchView: SearchView = rootView.findViewById(R.id.searchView)
    val btnClima: Button = rootView.findViewById(R.id.btnClima)
    val btnSettings: Button = rootView.findViewById(R.id.btnSettings)
    val tabsLayout: LinearLayout = rootView.findViewById(R.id.tabsLayout)
    val btnCloseTabs: Button = rootView.findViewById(R.id.btnCloseTabs)
    val fragmentContainer: FrameLayout = rootView.findViewById(R.id.fragmentContainer)
    /**
     * MainActivity.onLoading shows and hides this view.
     */
    val loadingView: ProgressBar = rootView.findViewById(R.id.loadingView)
    val footerLayout: LinearLayout = rootView.findViewById(R.id.footerLayout)
    val btnPlay: ImageView = rootView.findViewById(R.id.btnPlay)
    val playerTitle: TextView = rootView.findViewById(R.id.playerTitle)
    /**
     * btnPlay, btnStop, btnClima, btnSettings and btnCloseTabs each get a MainClickListener in
     * MainActivity, every one with its own code.
     */
    val btnStop: Button = rootView.findViewById(R.id.btnStop)
    val bottomNavigation: BottomNavigationView = rootView.findViewById(R.id.bottomNavigation)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * No parent is given, so the LinearLayout comes back detached; MainActivity attaches it
         * with setContentView.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as LinearLayout)
    }
}
