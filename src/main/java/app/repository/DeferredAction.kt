/*
 * Deferred callback whose kind picks the work: 0 fetches editions, 1 fetches the user's editions,
 * any other kind reports the target activity fully drawn.
 */
package app.repository

import androidx.activity.ComponentActivity

class DeferredAction(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as FirebaseEditionRepository).fetchEditions()
            1 -> (target as FirebaseEditionRepository).fetchEditionsByUser()
            else -> {
                (target as ComponentActivity).reportFullyDrawn()
                null
            }
        }
    }
}
