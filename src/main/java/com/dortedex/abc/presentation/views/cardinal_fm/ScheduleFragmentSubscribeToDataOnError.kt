/*
 * Takes a Throwable and does nothing with it; the companion holds one shared instance.
 */
package com.dortedex.abc.presentation.views.cardinal_fm

import kotlin.jvm.internal.Lambda

internal class ScheduleFragmentSubscribeToDataOnError : Lambda<Unit>(1), Function1<Throwable, Unit> {
	override fun invoke(e: Throwable) {
	}

	companion object {
		val instance = ScheduleFragmentSubscribeToDataOnError()
	}
}
