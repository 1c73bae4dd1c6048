/*
 * Forwards each List of FmFeeds it is invoked with to the held FmViewModel's feedSubject,
 * unchanged and unfiltered.
 */
package com.dortedex.abc.presentation.views.cardinal_fm

import com.dortedex.abc.domain.models.FmFeeds
import kotlin.jvm.internal.Lambda

internal class FmViewModelFetchFeedOnNext(
	private val viewModel: FmViewModel
) : Lambda<Unit>(1), Function1<List<FmFeeds>, Unit> {
	override fun invoke(data: List<FmFeeds>) {
		viewModel.feedSubject.onNext(data)
	}
}
