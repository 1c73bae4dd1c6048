/*
 * Logs a failed query and then continues the repository's fetch chain, so a failure does not stop
 * later steps: kind 0 moves to PIN subscriptions, others to editions.
 */
package app.repository

import com.google.android.gms.tasks.OnFailureListener
import logging.AppLogger

class PinFailureHandler(private val owner: FirebaseEditionRepository, private val kind: Int) : OnFailureListener {
    override fun onFailure(p0: Exception) {
        when (kind) {
            0 -> {
                AppLogger.error("Error getting documents: $p0 ")
                owner.fetchPinSubscriptions()
            }
            else -> {
                AppLogger.error("Error getting PIN docunents: $p0 ")
                owner.fetchEditions()
            }
        }
    }
}
