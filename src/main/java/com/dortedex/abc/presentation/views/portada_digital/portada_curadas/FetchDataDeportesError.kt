/*
 * Error callback for the sports fetch: it hides the loading indicator and logs the throwable's
 * message, and changes no fragment state.
 */
package com.dortedex.abc.presentation.views.portada_digital.portada_curadas

import logging.AppLogger
import utils.Utils

internal class FetchDataDeportesError(private val fragment: PortadaCuradaFragment) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Utils.hideLoading()
        AppLogger.error(e.message)
    }
}
