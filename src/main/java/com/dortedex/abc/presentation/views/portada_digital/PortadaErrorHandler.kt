/*
 * Handles a failed front-page load by logging the error, hiding the loading indicator and stopping
 * the swipe-refresh spinner.
 */
package com.dortedex.abc.presentation.views.portada_digital

import logging.Logger

class PortadaErrorHandler(private val fragment: PortadaDigitalFragment) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        Logger.error(throwable)
        fragment.hideLoading()
        fragment.binding.swipeRefresh.isRefreshing = false
    }

}
