/*
 * Handles the query result for a billing purchase. If no stored record matches, it builds a
 * CompraSuscripcion from the purchase and passes it to buySubscription. If one exists but belongs
 * to another user, it reassigns that record to this user and refetches subscriptions.
 */
package app.repository

import com.android.billingclient.api.Purchase
import com.google.firebase.firestore.QuerySnapshot
import com.dortedex.abc.domain.models.CompraSuscripcion
import java.text.SimpleDateFormat
import java.util.Date

class PurchaseRecorder(
    private val owner: FirebaseEditionRepository,
    private val purchase: Purchase,
    private val user: String,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val querySnapshot: QuerySnapshot = p1 as QuerySnapshot

        if (querySnapshot.isEmpty) {
            val pattern = "dd/MM/yyyy"
            val simpleDateFormat = SimpleDateFormat(pattern)
            // Formatting and then parsing with dd/MM/yyyy drops the time of day, so the date is
            // today at midnight in the default time zone.
            val date = simpleDateFormat.parse(simpleDateFormat.format(Date()))

            val suscripcion: CompraSuscripcion = CompraSuscripcion()
            suscripcion.packageName = purchase.packageName

            suscripcion.fecha = date
            suscripcion.token = purchase.purchaseToken
            suscripcion.orderId = purchase.orderId.orEmpty()
            // first() throws if the purchase lists no products.
            suscripcion.productId = purchase.products.first()
            suscripcion.purchaseTime = purchase.purchaseTime
            suscripcion.activo = true
            owner.buySubscription(suscripcion)
        }

        // Only the first document is read, and a record already tied to this user is left
        // unchanged.
        if (querySnapshot.isEmpty.not()) {

            val snapshot = querySnapshot.first()

            val id =  snapshot.id
            val sub = querySnapshot.toObjects(CompraSuscripcion::class.java)[0]
            if (sub.user != user) {
                val updates = HashMap<String, Any>()
                updates["user"] = user
                // The refetch below starts without waiting for this update to finish.
                owner.firestore.collection("suscripciones").document(id).update(updates)
                owner.fetchSubscriptions()
            }
        }
        return Unit
    }
}
