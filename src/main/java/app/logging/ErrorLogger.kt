package app.logging

import androidx.fragment.app.Fragment
import logging.AppLogger

/**
 * Error handler of the Rx subscriptions: logs the throwable through AppLogger. kind only tells the call
 * sites apart.
 */
class ErrorLogger(val kind: Int) : (Throwable) -> Unit {

    constructor(fragment: Fragment, kind: Int) : this(kind)

    override fun invoke(throwable: Throwable) {
        AppLogger.error(throwable)
    }

    companion object {
        @JvmStatic
        fun info(throwable: Throwable) {
            AppLogger.error(throwable)
        }
    }
}
