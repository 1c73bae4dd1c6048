/*
 * Error callback for the AM schedule stream that discards every throwable; the companion exposes
 * one shared instance.
 */
package com.dortedex.abc.presentation.views.cardinal_am

internal class AmScheduleErrorHandler():Function1<Throwable?,kotlin.Unit> {
    public final override fun invoke(p0: Throwable?): kotlin.Unit {
        return
    }

    public companion object {
        val instance:AmScheduleErrorHandler = AmScheduleErrorHandler()
    }
}
