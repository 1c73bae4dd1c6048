/*
 * Error callback for the weather list stream that discards every throwable; the companion exposes
 * one shared instance.
 */
package com.dortedex.abc.presentation.activities.main

internal class WeatherListErrorHandler():Function1<Throwable?,kotlin.Unit> {
    public final override fun invoke(p0: Throwable?): kotlin.Unit {
        return
    }

    public companion object {
        val instance:WeatherListErrorHandler = WeatherListErrorHandler()
    }
}
