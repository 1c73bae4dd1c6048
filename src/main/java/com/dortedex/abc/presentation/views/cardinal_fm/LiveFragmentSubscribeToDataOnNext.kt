/*
 * Stores each FmData on both the LiveFragment and its adapter, then refreshes only item 0, the
 * slot the feed callback fills with a blank Article.
 */
package com.dortedex.abc.presentation.views.cardinal_fm

import com.dortedex.abc.domain.models.FmData
import kotlin.jvm.internal.Lambda

internal class LiveFragmentSubscribeToDataOnNext(private val liveFragment: LiveFragment) : Lambda<Unit>(1), Function1<FmData, Unit> {
	override fun invoke(data: FmData) {
		liveFragment.fmData = data
		liveFragment.adapter.apply {
			fmData = data
			notifyItemChanged(0)
		}
	}
}
