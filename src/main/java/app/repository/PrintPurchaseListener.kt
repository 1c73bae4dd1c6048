/*
 * Saves the print edition purchase through the repository once the auth task completes;
 * OnCompleteListener fires on success and on failure alike.
 */
package app.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.google.firebase.auth.AuthResult

class PrintPurchaseListener(
    private val owner: FirebaseEditionRepository,
    private val purchase: CompraEdicionImpresa,
) : OnCompleteListener<AuthResult> {
    override fun onComplete(p0: Task<AuthResult>) {
        owner.saveEditionPurchase(purchase)
    }
}
