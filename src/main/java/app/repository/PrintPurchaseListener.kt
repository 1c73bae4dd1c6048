package app.repository

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dortedex.abc.domain.models.CompraEdicionImpresa

class PrintPurchaseListener(
    private val owner: FirebaseEditionRepository,
    private val purchase: CompraEdicionImpresa,
) : OnCompleteListener<Any> {
    override fun onComplete(p0: Task<Any>) {
        owner.saveEditionPurchase(purchase)
    }
}
