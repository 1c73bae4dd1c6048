/*
 * Error callback for AmData loading: passes the throwable to oi.a_2.c, then hands a new
 * LoadingFinishedEvent to ii.b_2.b().e.
 */
package com.dortedex.abc.presentation.views.cardinal_am

import events.LoadingFinishedEvent

internal class AmDataErrorHandler(private val fragment:AmLiveFragment):Function1<Throwable?,kotlin.Unit> {
    public final override fun invoke(p0: Throwable?): kotlin.Unit {
        oi.a_2.c(p0)
        ii.b_2.b().e(LoadingFinishedEvent())
        return
    }
}
