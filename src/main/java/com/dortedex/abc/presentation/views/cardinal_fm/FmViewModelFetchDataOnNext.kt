/*
 * Forwards each FmData it is invoked with to the held FmViewModel's fmDataSubject, adding no
 * filtering or transformation.
 */
package com.dortedex.abc.presentation.views.cardinal_fm

import com.dortedex.abc.domain.models.FmData
import kotlin.jvm.internal.Lambda

internal class FmViewModelFetchDataOnNext(
	private val viewModel: FmViewModel
) : Lambda<Unit>(1), Function1<FmData, Unit> {
	override fun invoke(data: FmData) {
		viewModel.fmDataSubject.onNext(data)
	}
}
