/*
 * Hosts the FM section as two tabs, a live tab and a schedule tab. The pager adapter is built in
 * onCreate from the child fragment manager and attached in onViewCreated, so onCreate must run
 * first.
 */
package app.calrinia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dortedex.abc.databinding.FmScheduleBinding
import app.piano.MessageDialogFragment
import com.dortedex.abc.R
import com.dortedex.abc.presentation.utils.TabPagerAdapter

class FmRootFragment : MessageDialogFragment() {

    lateinit var binding: FmScheduleBinding

    lateinit var genericPageAdapter : TabPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragments and titles are matched by index, so both arrays must stay the same length and
        // order.
        val fragments = arrayOf(FmLiveFragment(), FmScheduleFragment())
        val titles = arrayOf("En Vivo", "Programación")
        childFragmentManager?.let { fragManager->
            genericPageAdapter = TabPagerAdapter(fragManager, fragments, titles)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The FM theme is applied to the context before inflating, so the layout picks up its
        // attributes.
        context?.theme?.applyStyle(R.style.FmTheme, true)

        val view = inflater.inflate(R.layout.fm_root_fragment, container, false)
        binding = FmScheduleBinding.bind(view)

        // Inflate the layout for this fragment
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pager.adapter = genericPageAdapter
        // The tabs take their labels from the pager adapter's titles.
        binding.tabs.setupWithViewPager(binding.pager)
    }
}
