/*
 * Opens AmArticlePlayer for each emitted feed holder and passes the holder as a Serializable extra
 * under ARTICLE_KEY.
 */
package com.dortedex.abc.presentation.views.cardinal_am

import android.content.Intent

internal class AmArticleSubjectObserver(private val fragment:AmLiveFragment):Function1<AmArticleFeedHolder?,kotlin.Unit> {
    public final override fun invoke(p0: AmArticleFeedHolder?): kotlin.Unit {
        val context = this.fragment.context
        // Nothing starts while the fragment has no context.
        if (context != null) {
            var intent = Intent(context, AmArticlePlayer::class.java)
            intent.putExtra(AmArticlePlayer.ARTICLE_KEY, p0)
            this.fragment.startActivity(intent)
        }
        return
    }
}
