/*
 * Stores and reads a user's printed-edition purchases, store subscriptions and redeemed PINs in
 * Firestore, and publishes results through RxJava PublishSubjects that callers subscribe to.
 * Methods that need a user fall back to anonymous sign-in through signInFirebase and then call
 * themselves again. Loading runs as a chain: fetchSubscriptions looks for an active store
 * subscription, otherwise fetchUserPinSubscription looks for a current PIN subscription, and both
 * end in fetchEditions. The shared fields hasActiveSubscription and subscriptionDate carry the
 * outcome of that chain into the editions query, so they must be set before fetchEditions runs.
 */
package com.dortedex.abc.data

import android.util.Log
import com.android.billingclient.api.Purchase
import com.crashlytics.android.Crashlytics
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.firestore.ktx.firestoreSettings
import com.google.firebase.ktx.Firebase
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.domain.models.CompraSuscripcion
import com.dortedex.abc.domain.models.EdicionImpresa
import com.dortedex.abc.domain.models.PinImpreso
import com.dortedex.abc.domain.models.SuscripcionPin
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import logging.Logger

class EdicionImpresaRepositoryImp(): LiveFragment {

    private val firestore = Firebase.firestore
    private val auth = FirebaseAuth.getInstance()
    /**
     * A PublishSubject replays nothing, so an observer has to subscribe before the Firestore
     * callback emits or it misses that value; the other subjects below behave the same way.
     */
    private val editionsSubject = PublishSubject.create<List<EdicionImpresa>>()
    private val subscriptionSubject = PublishSubject.create<CompraSuscripcion>()
    private val pinSubscriptionSubject = PublishSubject.create<SuscripcionPin>()
    private val purchasesSubject = PublishSubject.create<List<CompraEdicionImpresa>>()
    private val pinSubject = PublishSubject.create<PinImpreso>()
    private val timeout = 5L
    /**
     * Set to true by fetchSubscriptions or fetchUserPinSubscription, and read by fetchEditions to
     * choose between its two queries.
     */
    private var hasActiveSubscription = false
    /**
     * Overwritten with the subscription's fecha or the PIN's fechaInicio; fetchEditions applies !!
     * to it on the subscribed path, so it must be non-null whenever hasActiveSubscription is true.
     */
    private var subscriptionDate: Date? = Date()

    companion object {
        // Each construction overwrites this with the newest repository.
        var instance: EdicionImpresaRepositoryImp? = null
    }

    init {
        instance = this
        // Firestore settings must be applied before the instance is used for anything else, which
        // is why this happens in init before any method can run a query.
        firestore.firestoreSettings = firestoreSettings {
            isPersistenceEnabled = true

        }

    }
    /**
     * Stamps the current uid into the subscription's user field and writes it as a new document;
     * with no user, it signs in anonymously and retries. The outcome is only logged and nothing is
     * emitted.
     */
    override fun saveSubscription(suscripcion: CompraSuscripcion) {
        val toAnon = {
            signInFirebase {
                saveSubscription(suscripcion)
            }
        }
        val uid = auth.currentUser?.uid
        when {
            uid != null -> {
                suscripcion.user = uid
                // document() with no path creates a random ID, so every call adds a separate
                // document instead of replacing one.
                val col = firestore.collection("suscripciones").document()
                col.set(suscripcion).addOnCompleteListener {
                    if (it.isSuccessful) {
                        Log.v("Edicion", "La suscripción ha sido guardada")
                    } else {
                        Log.v("Edicion", "Ocurrió un error ${it.exception?.message}")
                    }
                }
            }
            else -> toAnon.invoke()
        }
    }

    override fun saveEdition(impresa: CompraEdicionImpresa) {
        if (auth.currentUser == null) {
            // A completion listener fires whether sign-in succeeded or failed, so
            // saveEditionPurchase runs in both cases and reads whatever currentUser holds at that
            // point.
            auth.signInAnonymously().addOnCompleteListener {
                saveEditionPurchase(impresa)
            }
        } else {
            val uid = auth.currentUser?.uid
            saveEditionPurchase(impresa)
        }
    }

    /**
     * Looks up an unredeemed PIN. With no match it emits an empty PinImpreso. With a match it
     * writes a suscripciones_pin document that copies the PIN's dates, marks the PIN redeemed, and
     * emits the PIN. This method does not sign in first.
     */
    override fun checkPin(pin: String) {
        firestore.collection("pins").whereEqualTo("pin", pin).whereEqualTo("canjeado", false).get().addOnSuccessListener {
            if (it.isEmpty) {
                Logger.debug("It's empty")
                pinSubject.onNext(PinImpreso())
            } else {
                val element = it.toObjects(PinImpreso::class.java)
                if (element.isEmpty()) {
                    pinSubject.onNext(PinImpreso())
                } else {
                    // When several documents match, only the first is used.
                    val impreso = element[0]
                    // The document ID comes from the snapshot and is set on the object so the
                    // update below can address that PIN document.
                    val id = it.documents[0].id
                    impreso.id = id
                    val suscripcion = SuscripcionPin().apply {
                        this.fechaInicio = impreso.fechaInicio
                        this.fechaFin = impreso.fechaFin
                        this.pin = impreso
                        this.usuario = auth.currentUser?.uid
                        this.fechaCliente = Timestamp.now()
                        this.activo = true
                    }
                    firestore.collection("suscripciones_pin").document().set(suscripcion).addOnCompleteListener {
                        if (it.isSuccessful) {
                            Log.v("Pin", "Creada")
                        } else {
                            Log.v("Pin", "${it.exception?.message}")
                        }
                    }
                    // Only after the PIN is marked redeemed does fetchUserPinSubscription reload
                    // the subscription state and editions.
                    firestore.collection("pins").document(impreso.id).update("canjeado", true).addOnSuccessListener {
                        fetchUserPinSubscription()
                    }.addOnFailureListener {
                        Crashlytics.logException(it)
                    }
                    // Emitted straight away, without waiting for either write to finish.
                    pinSubject.onNext(impreso)
                }
            }
        }.addOnFailureListener {
            Crashlytics.logException(it)
        }
    }

    /**
     * A null purchase deactivates the user's active subscription. A non-null purchase is matched
     * by token: an unknown token is saved as a new subscription, and a known token held by another
     * uid is moved to the current uid.
     */
    fun changeSubscriptionState(purchase: Purchase?) {
        val signIn = {
            signInFirebase {
                changeSubscriptionState(purchase)
            }
        }
        val uid = auth.currentUser?.uid
        when {
            uid == null -> signIn.invoke()
            purchase == null -> {
                firestore.collection("suscripciones").whereEqualTo("user", uid).whereEqualTo("activo", true).get().addOnSuccessListener {
                    if (!it.isEmpty) {
                        val id = it.first().id
                        val purchaseTime = it.toObjects(CompraSuscripcion::class.java)[0].purchaseTime
                        // The update is not awaited, so fetchSubscriptions starts while the write
                        // may still be pending.
                        firestore.collection("suscripciones").document(id).update(mapOf("activo" to false))
                        fetchSubscriptions()
                    }
                }.addOnFailureListener {
                    Crashlytics.logException(it)
                }
            }
            else -> {
                firestore.collection("suscripciones").whereEqualTo("token", purchase.purchaseToken).get().addOnSuccessListener {
                    if (it.isEmpty) {
                        // Formatting and parsing again drops the time of day; for example, 14:35
                        // on a given day becomes 00:00 of that day in the device time zone.
                        val hoy = SimpleDateFormat("dd/MM/yyyy").let {
                            val date = it.format(Date())
                            it.parse(date)
                        }
                        val compra = CompraSuscripcion().apply {
                            packageName = purchase.packageName
                            fecha = hoy
                            token = purchase.purchaseToken
                            // Billing can report a null orderId; an empty string is stored
                            // instead.
                            orderId = purchase.orderId ?: ""
                            // first() throws NoSuchElementException on an empty list, so the
                            // purchase must carry at least one SKU.
                            productId = purchase.skus.first()
                            purchaseTime = purchase.purchaseTime
                            this.activo = true
                        }
                        saveSubscription(compra)
                    }
                    // Checked separately from the branch above; a subscription just saved there is
                    // not refetched here.
                    if (!it.isEmpty) {
                        val id = it.first().id
                        val user = it.toObjects(CompraSuscripcion::class.java)[0].user
                        // If the stored token belongs to another uid, for example an earlier
                        // anonymous account, the subscription is reassigned and the state is
                        // reloaded.
                        if (user != uid) {
                            firestore.collection("suscripciones").document(id).update(mapOf("user" to uid))
                            fetchSubscriptions()
                        }
                    }
                }.addOnFailureListener {
                    Crashlytics.logException(it)
                }
            }
        }
    }

    /**
     * Without a subscription, it listens to the ten earliest editions by fecha. With one, it
     * listens to the ten earliest editions dated on or after subscriptionDate. Each call registers
     * another snapshot listener, which keeps delivering changes.
     */
    fun fetchEditions() {
        val uid = auth.currentUser?.uid
        when {
            uid == null -> signInFirebase {
                fetchEditions()
            }
            else -> {
                Logger.trace("fetchEditions")
                if (!hasActiveSubscription) {
                    firestore.collection("ediciones").orderBy("fecha")
                        .limit(10)
                        .addSnapshotListener(EditionsListener(this))
                } else {
                    firestore.collection("ediciones")
                        .whereGreaterThanOrEqualTo("fecha", subscriptionDate!!)
                        .orderBy("fecha")
                        .limit(10)
                        .addSnapshotListener(EditionsByDateListener(this, 1))
                }
            }
        }
    }

    fun fetchEditionsByUser() {
        Logger.trace("fetchEditionsByUser")
        val uid = auth.currentUser?.uid
        when {
            uid == null -> signInFirebase {
                fetchEditionsByUser()
            }
            else -> {
                // Listens to up to 50 of the user's purchases in ascending fecha order and hands
                // the snapshots to PurchasesListener.
                firestore.collection("compras").whereEqualTo("user", uid).orderBy("fecha").limit(50).addSnapshotListener(PurchasesListener(this))
            }
        }
    }

    /**
     * Unlike fetchEditions, this does not sign in first; the query filters on whatever uid
     * currentUser holds, possibly null.
     */
    fun fetchSubscriptions() {
        firestore.collection("suscripciones").whereEqualTo("user", auth.currentUser?.uid).whereEqualTo("activo", true).get().addOnSuccessListener {
            if (it.isEmpty.not()) {
                hasActiveSubscription = true
                // The first active subscription's fecha becomes the lower bound for the editions
                // query.
                val element = it.toObjects(CompraSuscripcion::class.java)[0]
                subscriptionDate = element.fecha
                subscriptionSubject.onNext(element)
                fetchEditions()
            } else {
                fetchUserPinSubscription()
            }
        }.addOnFailureListener {
            Crashlytics.logException(it)
        }
    }

    /**
     * Matches active PIN subscriptions whose fechaFin has not passed yet. Both outcomes end in
     * fetchEditions, so editions load whether or not a subscription is found.
     */
    fun fetchUserPinSubscription() {
        firestore.collection("suscripciones_pin").whereEqualTo("usuario", auth.currentUser?.uid)
            .whereGreaterThanOrEqualTo("fechaFin", Timestamp.now())
            .whereEqualTo("activo", true)
            .get().addOnSuccessListener {
            if (!it.isEmpty) {
                hasActiveSubscription = true
                val element = it.toObjects(SuscripcionPin::class.java)[0]
                val id = it.documents[0].id
                subscriptionDate = element.fechaInicio
                pinSubscriptionSubject.onNext(element)
                fetchEditions()
            } else {
                fetchEditions()
            }
        }.addOnFailureListener {
            Crashlytics.logException(it)
        }
    }

    fun saveEditionPurchase(impresa: CompraEdicionImpresa) {
        val uid = auth.currentUser?.uid
        // The uid is null if no user is signed in when this runs, because this method does not
        // sign in.
        impresa.user = uid
        firestore.collection("compras").document().set(impresa).addOnCompleteListener {
            if (it.isSuccessful) {
                Log.v("Edicion", "La compra ha sido guardada")
            } else {
                Log.v("Edicion", "Ocurrió un error ${it.exception?.message}")
            }
        }.addOnFailureListener {
            Crashlytics.logException(it)
        }
    }

    // Signs in anonymously and runs the call once sign-in succeeds.
    fun signInFirebase(call: () -> Unit) {
        auth.signInAnonymously().addOnSuccessListener {
            call.invoke()
        }.addOnFailureListener {
            Crashlytics.logException(it)
        }
    }

    /**
     * These accessors return the same subject instances each time, so all observers share one
     * stream per kind of result.
     */
    override fun purchases(): PublishSubject<List<CompraEdicionImpresa>> {
        return purchasesSubject
    }

    override fun editions(): PublishSubject<List<EdicionImpresa>> {
        return editionsSubject
    }

    override fun pin(): PublishSubject<PinImpreso> {
        return pinSubject
    }

    override fun pinSubscription(): PublishSubject<SuscripcionPin> {
        return pinSubscriptionSubject
    }

    override fun subscription(): PublishSubject<CompraSuscripcion> {
        return subscriptionSubject
    }
}
