package com.dortedex.abc.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.dortedex.abc.R

/**
 * A section root's views (a ViewPager and its TabLayout in a ConstraintLayout), as View Binding would
 * generate them; the radio and TV roots share it.
 */
class FmScheduleBinding(private val rootView: ConstraintLayout, val pager: ViewPager, val tabs: TabLayout) : ViewBinding {
    override fun getRoot(): View = rootView

    val fmSchedulePager: ViewPager get() = pager
    val fmScheduleTab: TabLayout get() = tabs
    val viewPager: ViewPager get() = pager
    val tabLayout: TabLayout get() = tabs

    companion object {
        @JvmStatic
        fun bind(view: View): FmScheduleBinding =
            FmScheduleBinding(view as ConstraintLayout, view.findViewById(R.id.pager), view.findViewById(R.id.tabs))
    }
}
