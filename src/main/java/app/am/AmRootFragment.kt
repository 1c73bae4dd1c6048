/*
 * Hosts a two-tab pager that pairs the live AM page with its schedule page. onCreate builds the
 * adapter once on the child fragment manager, and onCreateView, which runs later, attaches it to
 * the inflated pager and links the tab strip to it.
 */
package app.am

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.piano.MessageDialogFragment
import com.google.android.material.tabs.TabLayout
import com.dortedex.abc.R
import com.dortedex.abc.presentation.utils.TabPagerAdapter
import com.dortedex.abc.presentation.views.cardinal_am.AmLiveFragment

class AmRootFragment : MessageDialogFragment() {

    lateinit var pager: ViewPager
    lateinit var tabs: TabLayout
    lateinit var genericPageAdapter: TabPagerAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments and titles are paired by index, so the first tab shows AmLiveFragment under
        // "EN VIVO " and the second shows AmScheduleFragment.
        val fragments = arrayOf(AmLiveFragment(), AmScheduleFragment())
        val titles = arrayOf("EN VIVO ", "PROGRAMACIÓN")
        genericPageAdapter = TabPagerAdapter(childFragmentManager, fragments, titles)


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The style is applied to the context theme before inflation so the inflated views pick up
        // its attributes; true lets it override attributes that are already set.
        context?.theme?.applyStyle(R.style.AmTheme, true)
        val view = inflater.inflate(R.layout.am_root_fragment, container, false)
        pager = view.findViewById(R.id.pager)
        tabs = view.findViewById(R.id.tabs)
        pager.adapter = genericPageAdapter
        tabs.setupWithViewPager(pager)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
