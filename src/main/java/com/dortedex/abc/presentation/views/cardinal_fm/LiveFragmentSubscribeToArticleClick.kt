/*
 * Turns an ArticleFmClick into a start of FmArticleActivity from the held LiveFragment, passing
 * the clicked article and its related articles as extras.
 */
package com.dortedex.abc.presentation.views.cardinal_fm

import android.content.Intent
import com.dortedex.abc.domain.models.ArticleFmClick
import kotlin.jvm.internal.Lambda

internal class LiveFragmentSubscribeToArticleClick(
	private val liveFragment: LiveFragment
) : Lambda<Unit>(1), Function1<ArticleFmClick, Unit> {
	override fun invoke(click: ArticleFmClick) {
		// While the fragment has no context, such as when it is detached, the click is dropped and
		// nothing starts.
		liveFragment.context?.let { context ->
			liveFragment.startActivity(Intent(context, FmArticleActivity::class.java).apply {
				putExtra("article", click.article)
				putExtra("related_articles", click.relatedArticles)
			})
		}
	}
}
