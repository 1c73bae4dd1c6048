/*
 * Failure listener whose kind picks the handling: kinds 0 and 1 log the message, 2 and 3 ignore
 * it, others report the exception.
 */
package app.repository

import com.google.android.gms.tasks.OnFailureListener
import logging.AppLogger

class FailureLogger(private val kind: Int) : OnFailureListener {
    override fun onFailure(p0: Exception) {
        when (kind) {
            0 -> AppLogger.error("Error getting documents: $p0 ")
            1 -> AppLogger.error("Error getting documents: $p0 ")
            2 -> {}
            3 -> {}
            else -> AppLogger.report(p0)
        }
    }
}
