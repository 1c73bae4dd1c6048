package app.auth

import app.repository.FirebaseEditionRepository
import com.android.billingclient.api.Purchase
import com.dortedex.abc.domain.models.CompraSuscripcion

/**
 * Runs again, once signed in, the repository call that found no user: kind 1 buySubscription, any
 * other kind syncSubscription.
 */
class SignInRetry(val kind: Int, val repository: FirebaseEditionRepository, val payload: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> repository.buySubscription(payload as CompraSuscripcion)
            else -> repository.syncSubscription(payload as Purchase?)
        }
    }
}
