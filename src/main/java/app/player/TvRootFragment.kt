/*
 * Hosts two tabs, live TV and the schedule, in a ViewPager wired to a TabLayout, building the
 * pager adapter in onCreate and attaching it once the view exists.
 */
package app.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dortedex.abc.R
import com.dortedex.abc.databinding.FmScheduleBinding
import com.dortedex.abc.presentation.utils.TabPagerAdapter
import com.dortedex.abc.presentation.views.tv.LiveTvFragment
import app.piano.MessageDialogFragment

class TvRootFragment : MessageDialogFragment() {
    private var binding: FmScheduleBinding? = null
    private lateinit var genericPageAdapter: TabPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragments = arrayOf(
            LiveTvFragment(),
            TvScheduleFragment()
        )
        val titles = arrayOf(
                "EN VIVO ",
                "PROGRAMACIÓN"
        )

        // Fragments and titles pair by index, and childFragmentManager keeps the pages nested
        // under this fragment.
        genericPageAdapter = TabPagerAdapter(childFragmentManager, fragments, titles)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Applied before inflation so the inflated views pick up TvTheme attributes.
        context?.theme?.applyStyle(R.style.TvTheme, true)
        val v = inflater.inflate(R.layout.tv_root_fragment, container, false)
        // Tracks which ID lookup failed so the exception below names it; it advances to tabs only
        // once the pager is found.
        var missingId = R.id.pager
        val pager = ViewBindings.findChildViewById<ViewPager>(v, R.id.pager)
        if (pager != null) {
            missingId = R.id.tabs
            val tabs = ViewBindings.findChildViewById<TabLayout>(v, R.id.tabs)
            if (tabs != null) {
                // The layout's root must be a ConstraintLayout, or this cast throws.
                val root = v as ConstraintLayout
                binding = FmScheduleBinding(root, pager, tabs)
                return root
            }
        }
        val resourceName = v.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreateView having returned normally, the only path that sets binding.
        val binding = binding!!
        val pager = binding.pager
        pager.adapter = genericPageAdapter
        binding.tabs.setupWithViewPager(pager)
    }

}
