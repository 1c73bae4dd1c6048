/*
 * Forwards each emitted feed holder to the adapter's articleSubject by calling its a method.
 */
package com.dortedex.abc.presentation.views.cardinal_am

internal class AmFeedHolderHandler(private val adapter:AmFeedRecyclerAdapter):Function1<AmArticleFeedHolder?,kotlin.Unit> {
    public final override fun invoke(p0: AmArticleFeedHolder?): kotlin.Unit {
        this.adapter.articleSubject.a(p0)
        return
    }
}
