/*
 * Error callback for the AM feeds request that logs the throwable's message under a fixed tag; a
 * null throwable logs the text "null".
 */
package com.dortedex.abc.presentation.views.cardinal_am

import android.util.Log

internal class AmFeedsErrorHandler():Function1<Throwable?,kotlin.Unit> {
    public final override fun invoke(p0: Throwable?): kotlin.Unit {
        Log.e("Error Api AmFeeds", "${p0?.message}")
        return
    }

    public companion object {
        val instance:AmFeedsErrorHandler = AmFeedsErrorHandler()
    }
}
