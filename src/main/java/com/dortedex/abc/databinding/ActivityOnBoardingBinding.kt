package com.dortedex.abc.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager

/**
 * The views of activity_on_boarding, as View Binding would generate them.
 */
class ActivityOnBoardingBinding(
    private val rootView: LinearLayout,
    val indicator: LinearLayout,
    val target: Button,
    val viewPager: ViewPager
) : ViewBinding {
    override fun getRoot(): View = rootView
}
