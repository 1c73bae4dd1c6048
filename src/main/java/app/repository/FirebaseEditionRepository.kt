/*
 * Stores and queries print-edition purchases, subscriptions, pins and edition lists in Firestore
 * on behalf of a Firebase user. Most operations first check auth.currentUser and, when there is
 * none, start an anonymous sign-in and hand the work to a callback object that runs afterwards. No
 * call returns data: outcomes go to listener objects that are given this repository, and the
 * getters expose the PublishSubjects that callers subscribe to. The init block must run before any
 * other Firestore use, and it also publishes the instance through the companion.
 */
package app.repository

import app.auth.SignInRetry
import app.callbacks2.ResultHandler
import logging.AppLogger
import com.android.billingclient.api.Purchase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.core.l_2
import com.dortedex.abc.data.EdicionImpresaRepository
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.domain.models.CompraSuscripcion
import f8.d_2
import f8.f_2
import f8.j_2
import f8.n_2
import app.util.r_2
import io.reactivex.subjects.PublishSubject
import java.util.Date

/**
 * Subscribers to any subject here only see items emitted after they subscribe, because
 * PublishSubject does not replay.
 */
class FirebaseEditionRepository : EdicionImpresaRepository {
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    val auth: FirebaseAuth = FirebaseAuth.getInstance()
    val timeout = 5L

    val purchaseResults = PublishSubject.create<Any>()
    val editionPurchaseResults = PublishSubject.create<Any>()

    val pinResults = PublishSubject.create<Any>()
    val tokenResults = PublishSubject.create<Any>()

    val subscriptionResults = PublishSubject.create<Any>()

    /**
     * When true, fetchEditions only asks for editions whose "fecha" is on or after lastFetchDate.
     */
    var incremental = false
    /**
     * Starts at the moment of construction, and incremental fetches dereference it with !!, so
     * setting it to null while incremental is true throws.
     */
    var lastFetchDate: Date? = Date()

    /** Editions per page of the editions list. */
    val pageSize: Long
        get() = 10L

    /** The list only holds editions from [startDate] on. */
    val hasDateFilter: Boolean
        get() = incremental

    val startDate: Date?
        get() = lastFetchDate

    init {
        // Every construction assigns itself here, so the most recently built repository is the one
        // the companion holds.
        Companion.instance = this
        val builder = j_2()
        builder.c = true
        val settings = builder.a()
        // Under the lock on firestore.b, this throws if firestore.i is already set and firestore.h
        // differs from the new settings; otherwise it stores the settings in firestore.h.
        synchronized(firestore.b) {
            if (firestore.i != null && firestore.h != settings) {
                throw IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.")
            } else {
                firestore.h = settings
            }
        }
    }

    override fun getSubscriptionPurchases(): PublishSubject<Any> {
        return purchaseResults
    }

    override fun getPrintEditionPurchases(): PublishSubject<Any> {
        return editionPurchaseResults
    }

    override fun getSubscriptionErrors(): PublishSubject<Any> {
        return subscriptionResults
    }

    override fun getPrintEditionErrors(): PublishSubject<Any> {
        // Returns pinResults, not a subject named for errors.
        return pinResults
    }

    override fun getPrintEditionLoaded(): PublishSubject<Any> {
        // Returns tokenResults.
        return tokenResults
    }

    override fun buyPrintEdition(
        compraEdicionImpresa: CompraEdicionImpresa
    ) {
        // With a signed-in user, the purchase is saved at once; the elvis branch runs only when
        // there is no user, and it passes the purchase to PrintPurchaseListener once sign-in
        // completes.
        auth.currentUser?.let { it ->
            it.uid
            saveEditionPurchase(compraEdicionImpresa)
        } ?: auth.signInAnonymously().addOnCompleteListener(PrintPurchaseListener(this, compraEdicionImpresa))
    }

    override fun buySubscription(
        compraSuscripcion: CompraSuscripcion
    ) {
        (auth.currentUser?.uid)?.let {
            // Stamps the uid onto the purchase before it is written, so the stored document
            // carries the user.
            compraSuscripcion.apply {
                user = it
            }
            firestore.a("suscripciones")
                .k()
                .a(compraSuscripcion)
                .addOnCompleteListener(RefreshOnComplete(this))
        } ?: whenLoggedIn(SignInRetry(1, this, compraSuscripcion))
    }

    override fun loadPrintEdition(pin: String) {
        firestore.a("pins")
            .j(pin, "pin")
            .j(false, "canjeado")
            .c()
            .addOnSuccessListener(
                TaskSuccessListener(SubscriptionHandler(this, 3), 6)
            )
            .addOnFailureListener(FailureLogger(4))
    }

    /**
     * Takes one of three paths: with a user and a purchase, it matches on the purchase token; with
     * a user and no purchase, it matches on "user" and "activo" true; with no user, it signs in
     * first.
     */
    fun syncSubscription(
        purchase: Purchase?
    ) {
        auth.currentUser?.uid?.let { uid ->
            purchase?.let {
                firestore.a("suscripciones")
                    .j(it.purchaseToken, "token")
                    .c()
                    .addOnSuccessListener(
                        TaskSuccessListener(PurchaseRecorder(this, it, uid), 1)
                    )
                    .addOnFailureListener(FailureLogger(1))
            } ?: run {
                firestore.a("suscripciones")
                    .j(uid, "user")
                    .j(true, "activo")
                    .c()
                    .addOnSuccessListener(
                        TaskSuccessListener(SubscriptionHandler(this, 4), 0)
                    )
                    .addOnFailureListener(FailureLogger(0))
            }
        } ?: whenLoggedIn(SignInRetry(2, this, purchase))
    }

    fun fetchEditions() {
        auth.currentUser.let {
            when {
                it?.uid != null -> {
                    AppLogger.debug("fetchEditions")
                    if (incremental) {
                        firestore.a("ediciones")
                            .i(f_2(d_2.a("fecha"), l_2.GREATER_THAN_OR_EQUAL, lastFetchDate!!))
                            .e()
                            .d(10)
                            .a(FirestoreSnapshotListener(this, 3))
                    } else {
                        firestore.a("ediciones")
                            .e()
                            .d(10)
                            .a(FirestoreSnapshotListener(this, 2))
                    }
                }
                else -> whenLoggedIn(DeferredAction(this, 0))
            }
        }
    }

    /**
     * Filters "compras" by the uid with a limit of 50, not the 10 used for editions, or defers the
     * call until sign-in.
     */
    fun fetchEditionsByUser() {
        AppLogger.debug("fetchEditionsByUser")
        auth.currentUser?.uid?.let {
            firestore.a("compras")
                .j(it, "user")
                .e()
                .d(50)
                .a(FirestoreSnapshotListener(this, 4))
        } ?: whenLoggedIn(DeferredAction(this, 1))
    }

    /**
     * Unlike the other queries, this one never waits for sign-in, so with no user a null uid goes
     * into the "user" match.
     */
    fun fetchSubscriptions() {
        var queryUser: n_2 = firestore.a("suscripciones")
        queryUser = queryUser.j(auth.currentUser?.uid, "user")
        queryUser.j(true, "activo").c()
            .addOnSuccessListener(TaskSuccessListener(SubscriptionHandler(this, 1), 4))
            .addOnFailureListener(PinFailureHandler(this, 0))
    }

    fun fetchPinSubscriptions() {
        var queryUser: n_2 = firestore.a("suscripciones_pin")
        queryUser = queryUser.j(
            auth.currentUser?.uid,"usuario"
        )
        // Adds a greater-or-equal filter on "fechaFin" against r_2.c.b(), next to the "usuario"
        // and "activo" matches.
        queryUser.i(f_2(d_2.a("fechaFin"), l_2.GREATER_THAN_OR_EQUAL, r_2.c.b()))
            .j(true, "activo")
            .c()
            .addOnSuccessListener(TaskSuccessListener(SubscriptionHandler(this, 2), 5))
            .addOnFailureListener(PinFailureHandler(this, 1))
    }

    fun saveEditionPurchase(
        impresa: CompraEdicionImpresa
    ) {
        // Runs even with no user, in which case the purchase is saved with a null user.
        auth.currentUser.let {
            val setPurchase = impresa.apply {
                user = it?.uid
            }
            firestore.a("compras")
                .k()
                .a(setPurchase)
                .addOnCompleteListener(CompletionNoop(0))
                .addOnFailureListener(FailureLogger(2))
        }
    }

    /**
     * Every call starts a fresh anonymous sign-in, even if a user is already signed in.
     */
    fun whenLoggedIn(function: () -> Any?) {
        // Only success invokes function; a failed auth.signInAnonymously() is reported.
        auth.signInAnonymously().addOnSuccessListener(
            TaskSuccessListener(
                ResultHandler(
                    function,
                    5
                ),
                2
            )
        ).addOnFailureListener(FailureLogger(4))
    }

    companion object {
        /**
         * Set when the first repository is constructed; reading it before then throws.
         */
        lateinit var instance: FirebaseEditionRepository
    }
}
