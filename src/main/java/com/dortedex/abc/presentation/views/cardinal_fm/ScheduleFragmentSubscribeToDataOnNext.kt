/*
 * Builds one schedule page per weekday from the grilla in each FmData, installs them in a
 * ScheduleAdapter on the fragment's view pager, links the tab layout, and selects today's page.
 */
package com.dortedex.abc.presentation.views.cardinal_fm

import adapters.ScheduleAdapter
import com.dortedex.abc.domain.models.FmData
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Lambda

internal class ScheduleFragmentSubscribeToDataOnNext(private val scheduleFragment: ScheduleFragment) : Lambda<Unit>(1), Function1<FmData, Unit> {
	override fun invoke(data: FmData) {
		// Sunday comes first so that the index equals Calendar.DAY_OF_WEEK minus one, since
		// Calendar counts SUNDAY as 1.
		val daysInWeek = arrayOf("Domingo", "Lunes", "Martes", "Mi\u00e9rcoles", "Jueves", "Viernes", "S\u00e1bado")
		daysInWeek.apply {
			val schedulePages = arrayOf(
				scheduleFragment.createPage(data.grilla.domingo),
				scheduleFragment.createPage(data.grilla.lunes),
				scheduleFragment.createPage(data.grilla.martes),
				scheduleFragment.createPage(data.grilla.miercoles),
				scheduleFragment.createPage(data.grilla.jueves),
				scheduleFragment.createPage(data.grilla.viernes),
				scheduleFragment.createPage(data.grilla.sabado)
			)
			// This throws if the fragment has no fragment manager, for example once it is
			// detached.
			val adapter = ScheduleAdapter(scheduleFragment.fragmentManager!!, schedulePages, daysInWeek)
			scheduleFragment.binding.run {
				viewPager.adapter = adapter

				val calendar = Calendar.getInstance()
				val currentDay = calendar[Calendar.DAY_OF_WEEK]
				// On a Wednesday DAY_OF_WEEK is 4, so page 3 is shown, matching "Miércoles" in
				// daysInWeek.
				viewPager.setCurrentItem(currentDay - 1, false)

				tabLayout.setupWithViewPager(viewPager)

				// Today's index is computed again and set after the tabs are linked, with the
				// pager's default smooth scroll this time.
				val date = Date()
				val calendarDate = Calendar.getInstance()
				calendarDate.time = date
				val currentDayInWeek = calendarDate[Calendar.DAY_OF_WEEK]
				viewPager.currentItem = currentDayInWeek - 1
			}
		}
	}
}
