/*
 * Query-result callbacks that drive FirebaseEditionRepository's subscription lookup chain, with
 * kind picking the step. A found edition purchase or PIN subscription sets the repository to
 * incremental, stores its start date as lastFetchDate, publishes it and fetches editions; an empty
 * result moves on to the next lookup. Kind 3 redeems a PIN: it creates a PIN subscription for the
 * current user, marks the pin redeemed and publishes it, or publishes an empty PinImpreso when
 * nothing matched. Other kinds deactivate a found subscription and refetch subscriptions.
 */
package app.repository

import com.google.firebase.firestore.QuerySnapshot
import com.dortedex.abc.domain.models.CompraSuscripcion
import com.dortedex.abc.domain.models.PinImpreso
import com.dortedex.abc.domain.models.SuscripcionPin
import logging.AppLogger
import app.util.DateUtils

class SubscriptionHandler(private val owner: FirebaseEditionRepository, private val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        // Ignores its argument; it serves as the success callback after a pin is marked redeemed
        // and continues with PIN subscriptions.
        0 -> {
            owner.fetchPinSubscriptions()
        }
        1 -> {
            val querySnapshot = p1 as QuerySnapshot

            // No edition purchase was found, so the chain tries PIN subscriptions before editions.
            if (querySnapshot.isEmpty) {
                owner.fetchPinSubscriptions()
            } else {
                owner.incremental = true
                val list = querySnapshot.toObjects(CompraSuscripcion::class.java)
                // Only the first document is used, and its fecha becomes lastFetchDate.
                val purchase = list[0]
                owner.lastFetchDate = purchase.fecha
                owner.editionPurchaseResults.onNext(purchase)
                owner.fetchEditions()
            }
        }
        2 -> {
            val querySnapshot = p1 as QuerySnapshot

            // No PIN subscription either, so editions are fetched without setting incremental or
            // lastFetchDate here.
            if (querySnapshot.isEmpty) {
                owner.fetchEditions()
            } else {
                owner.incremental = true
                val sup = querySnapshot.toObjects(SuscripcionPin::class.java)[0]
                val docs = querySnapshot.documents
                val docId = docs[0].id

                owner.lastFetchDate = sup.fechaInicio
                owner.pinResults.onNext(sup)
                owner.fetchEditions()
            }
        }
        3 -> {
            val querySnapshot = p1 as QuerySnapshot

            if (querySnapshot.isEmpty) {
                AppLogger.debug("It's empty")
                owner.subscriptionResults.onNext(PinImpreso())
            } else {
                val listResponse = querySnapshot.toObjects(PinImpreso::class.java)

                if (listResponse.isEmpty()) {
                    owner.subscriptionResults.onNext(PinImpreso())
                } else {
                    val pin = listResponse[0]
                    val pins = querySnapshot.documents
                    // Copies the document id onto the pin; the pins update below uses it as the
                    // document path.
                    pin.id = pins[0].id

                    owner.firestore.let { db ->
                        val suscripcion = SuscripcionPin()
                        suscripcion.fechaInicio = pin.fechaInicio
                        suscripcion.fechaFin = pin.fechaFin
                        suscripcion.pin = pin
                        suscripcion.usuario = owner.auth.currentUser?.uid
                        suscripcion.fechaCliente = DateUtils.now()
                        suscripcion.activo = true

                        // document() with no path creates a new auto-id document, and its
                        // completion is ignored.
                        db.collection("suscripciones_pin").document().set(suscripcion).addOnCompleteListener(CompletionNoop(1))

                        // mark the pin as redeemed

                        val docRef = db.collection("pins").document(pin.id)
                        // On success, SubscriptionHandler kind 0 continues with PIN subscriptions;
                        // FailureLogger kind 3 ignores a failure.
                        docRef.update("canjeado", true)
                            .addOnSuccessListener(TaskSuccessListener(SubscriptionHandler(owner, 0), 3))
                            .addOnFailureListener(FailureLogger(3))
                    }

                    // Published right after the writes are started, without waiting for them to
                    // finish.
                    owner.subscriptionResults.onNext(pin)

                }
            }
        }
        else -> {
            val querySnapshot = p1 as QuerySnapshot

            // An empty result does nothing; otherwise the first matching subscription document is
            // set to activo false and subscriptions are refetched.
            if (querySnapshot.isEmpty.not()) {
                val docs = querySnapshot.documents
                val id = docs[0].id

                val list = querySnapshot.toObjects(CompraSuscripcion::class.java)
                val purchase = list[0]
                val token = purchase.purchaseTime

                owner.firestore.collection("suscripciones").document(id).update(
                    mapOf(Pair("activo", false))
                )
                owner.fetchSubscriptions()
            }
            Unit
        }
    }
}
