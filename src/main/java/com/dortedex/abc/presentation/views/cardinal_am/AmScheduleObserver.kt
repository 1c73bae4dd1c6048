/*
 * Builds the weekly schedule pager from AmData. It creates one day fragment for each grilla day
 * from Sunday to Saturday, wraps them in a TabsPagerAdapter with Spanish day titles, and attaches
 * that adapter to the view pager and tab layout. It then moves the pager to today's tab.
 */
package com.dortedex.abc.presentation.views.cardinal_am

import adapters.TabsPagerAdapter
import com.dortedex.abc.domain.models.AmData
import fragments.BaseFragment
import java.util.Calendar

internal class AmScheduleObserver(private val fragment:AmScheduleFragment):Function1<AmData?,kotlin.Unit> {
    public final override fun invoke(p0: AmData?): kotlin.Unit {
        // A null AmData throws before any day fragment is created.
        p0!!
        var fragmentManager = this.fragment.j()
        var domingoFragment = this.fragment.createDayFragment(p0.grilla.domingo)
        var lunesFragment = this.fragment.createDayFragment(p0.grilla.lunes)
        var martesFragment = this.fragment.createDayFragment(p0.grilla.martes)
        var miercolesFragment = this.fragment.createDayFragment(p0.grilla.miercoles)
        var juevesFragment = this.fragment.createDayFragment(p0.grilla.jueves)
        var viernesFragment = this.fragment.createDayFragment(p0.grilla.viernes)
        var sabadoFragment = this.fragment.createDayFragment(p0.grilla.sabado)
        // Fragments and titles share index order with Sunday at 0, and they must stay aligned with
        // the Calendar offset below.
        var pagerAdapter = TabsPagerAdapter(
            fragmentManager!!,
            arrayOf<BaseFragment>(domingoFragment, lunesFragment, martesFragment, miercolesFragment, juevesFragment, viernesFragment, sabadoFragment),
            arrayOf("Domingo", "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado")
        )
        var binding = this.fragment.binding
        var viewPager = binding.viewPager
        viewPager.adapter = pagerAdapter
        // Calendar day of week starts at 1 for Sunday
        viewPager.setCurrentItem(Calendar.getInstance().get(7) + -1, true)
        var tabLayout = binding.tabLayout
        // Tabs are linked after the adapter is set, so the tab layout can read all seven page
        // titles.
        tabLayout.setupWithViewPager(viewPager)
        return
    }
}
