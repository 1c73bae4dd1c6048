/*
 * Builds a tabbed screen that holds five section pages. onCreate fetches the view-model factory
 * from the application component, creates the child fragments with their "SECCION" paths and wraps
 * them, with five titles, in a TabPagerAdapter. onCreateView inflates the layout, attaches that
 * adapter to the pager and links the tab strip to it. onCreate must run before onCreateView,
 * because the adapter is a lateinit field that only onCreate sets.
 */
package app.portada

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.frontpage.CuradosSectionFragment
import app.piano.MessageDialogFragment
import com.google.android.material.tabs.TabLayout
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.presentation.utils.TabPagerAdapter
import javax.inject.Inject
import javax.inject.Provider
import com.dortedex.abc.di.AppComponent2

class DigitalRootFragment : MessageDialogFragment() {
    @Inject
    lateinit var portadaViewModelFactoy: PortadaViewModelFactory
    lateinit var genericPageAdapter: TabPagerAdapter
    lateinit var tabs: TabLayout
    lateinit var pager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory is taken from the application component by hand
        AbcApp.instance?.let { app ->
            portadaViewModelFactoy = ((app.appComponent as AppComponent2).portadaViewModelFactoryProvider as Provider<*>).get() as PortadaViewModelFactory
            // ViewModelProvider(this, ...) scopes the view model to this fragment, so later
            // lookups during its lifetime return the same instance.
            val portadaViewModel = ViewModelProvider(this, portadaViewModelFactoy).get(PortadaViewModel::class.java)
        }

        // Pages are matched to titles by index. Page 0 takes no arguments, and each other page
        // reads its section path from the "SECCION" argument.
        val fragments = arrayOf<MessageDialogFragment>(
            PortadaDigitalFragment(),
            SeccionFragment().apply { arguments = Bundle().apply { putString("SECCION", "/nacionales") } },
            CuradosSectionFragment().apply { arguments = Bundle().apply { putString("SECCION", "/deportes") } },
            SeccionFragment().apply { arguments = Bundle().apply { putString("SECCION", "/internacionales") } },
            CuradosSectionFragment().apply { arguments = Bundle().apply { putString("SECCION", "/espectaculos") } },
        )

        // These must stay in the same order and count as the fragments array, since "Mundo" labels
        // the "/internacionales" page at index 3.
        val titles = arrayOf("Portada", "Nacionales", "Deportes", "Mundo", "Artes y Espectáculos")

        // childFragmentManager is used because these pages are nested inside this fragment, not
        // hosted by the activity.
        genericPageAdapter = TabPagerAdapter(childFragmentManager, fragments, titles)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With force set to true, AppTheme attributes override those already in the context theme
        // before inflation.
        context?.theme?.applyStyle(R.style.AppTheme, true)

        val root = inflater.inflate(R.layout.digital_root_fragment, container, false)

        pager = root.findViewById(R.id.pager)
        tabs = root.findViewById(R.id.tabs)

        pager.adapter = genericPageAdapter
        // This runs after the adapter is attached, so the tabs are built from the adapter's
        // titles.
        tabs.setupWithViewPager(pager)
        pager.currentItem = 0

        return root
    }
}
