/*
 * Rebuilds the LiveFragment adapter's article list from a combined list whose second element
 * carries the FmFeeds.
 */
package com.dortedex.abc.presentation.views.cardinal_fm

import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.FmFeeds
import kotlin.jvm.internal.Lambda

internal class LiveFragmentSubscribeToDataFeedOnNext(private val liveFragment: LiveFragment) : Lambda<Unit>(1), Function1<List<*>, Unit> {
	override fun invoke(data: List<*>) {
		// Only index 1 is read; a list shorter than two elements or another type there throws.
		val feeds = data[1] as FmFeeds
		liveFragment.adapter.apply {
			articles.clear()
			// A blank Article holds position 0, so feed articles begin at position 1.
			articles.add(Article())
			articles.addAll(feeds.articles.map { it.article })
			notifyDataSetChanged()
		}
	}
}
