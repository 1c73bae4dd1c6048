package app.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.view.menu.o_2
import androidx.emoji2.text.f_2
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.a_2
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.l_2
import com.android.billingclient.api.m_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.r_2
import com.android.billingclient.api.s_2
import com.android.billingclient.api.y_2
import com.google.android.gms.internal.play_billing.zzbg
import com.google.android.gms.internal.play_billing.zzbt
import com.google.android.gms.internal.play_billing.zzie
import com.google.firebase.components.n_2
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.domain.models.CompraSuscripcion
import io.reactivex.subjects.PublishSubject

class BillingManager(@JvmField val context: Context) : PurchasesUpdatedListener {
    @JvmField
    val responseCodes = PublishSubject.create<Int>()
    @JvmField
    val printEditionPurchases = PublishSubject.create<CompraEdicionImpresa>()
    @JvmField
    val subscriptionPurchases = PublishSubject.create<CompraSuscripcion>()
    @JvmField
    val productDetailsSubject = PublishSubject.create<List<l_2>>()

    @JvmField
    val billingClient: b_2

    @JvmField
    var productDetailsList: ArrayList<l_2>? = null

    @JvmField
    var folder: String = ""

    /**
     * The client is assigned before the connection starts, so the connection callback can already
     * use billingClient.
     */
    init {
        // Construye el cliente de facturación y arranca la conexión
        val builder = f_2(context)
        builder.c = this
        h_2(0)
        builder.a = io.valnetra.c_2()
        if (builder.c == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        if (builder.a == null) {
            throw IllegalArgumentException("Pending purchases for one-time products must be supported.")
        }
        val client: b_2
        if (builder.c != null) {
            val pendingParams = builder.a as io.valnetra.c_2
            val listener = builder.c as BillingManager
            client = if (builder.a()) y_2(pendingParams, context, listener, builder) else b_2(pendingParams, context, listener, builder)
        } else {
            val pendingParams = builder.a as io.valnetra.c_2
            client = if (builder.a()) y_2(pendingParams, context, builder) else b_2(pendingParams, context, builder)
        }
        billingClient = client
        billingClient.e(o_2(this, 29))
    }

    /**
     * Only the first purchase in the list is handled. Anything else goes to responseCodes,
     * including OK with a null list.
     */
    override fun a(billingResult: e_2, purchases: List<Purchase>?) {
        val code = billingResult.a
        if (code == 0 && purchases != null) {
            val purchase = purchases.first()
            val products = purchase.a()
            val json = purchase.c

            // El producto "abc_individual_1_1012201" se consume; el resto se reconoce
            val isConsumable = products.first() == "abc_individual_1_1012201"

            if (isConsumable) {
                // A consumed purchase needs its token. A missing token throws instead of
                // consuming.
                val token = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
                val params = com.android.billingclient.api.f_2(0)
                params.a = token
                billingClient.b(params, PurchaseResultHandler(this, purchase))
            } else {
                // Se reconocen las compras con purchaseState distinto de 4 que aún no están reconocidas
                val purchaseState = json.optInt("purchaseState", 1)
                if (purchaseState != 4 && !json.optBoolean("acknowledged", true)) {
                    val token = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
                    val params = a_2(0)
                    params.a = token
                    billingClient.a(params, PurchaseResultHandler(this, purchase))
                }
            }
        } else {
            responseCodes.onNext(code)
        }
    }

    fun queryActiveSubscriptions() {
        // Runs only when the client reports ready, and otherwise does nothing.
        if (billingClient.p()) {
            val params = p_2(0)
            params.a = "subs"
            val productType = params.a
            val listener = n_2(27)
            // The query is given a 30000 ms timeout. A null return means it was not started, so
            // the listener receives the client's result with an empty list at once.
            if (b_2.g(r_2(billingClient, 3, listener, productType), 30000L, s_2(4, billingClient, listener), billingClient.r(), billingClient.f())
                == null
            ) {
                val result = billingClient.u()
                billingClient.z(9, result, zzie.MISSING_RESULT_FROM_EXECUTE_ASYNC)
                listener.f(result, zzbt.zzk())
            }
        }
    }

    fun queryProductDetails() {
        // Only these two subscription products are queried.
        val list = listOf(
            com.android.billingclient.api.n_2(0).apply {
                a = "abc_subs_mensual2"
                b = "subs"
            }.a(),
            com.android.billingclient.api.n_2(0).apply {
                a = "abc_subs_semanal1"
                b = "subs"
            }.a()
        )
        val builder = m_2(0)
        builder.a(list)
        if (builder.a == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val params = androidx.work.impl.utils.f_2(builder)
        billingClient.d(params, ProductDetailsHandler(this, 0))
    }

    fun launchPurchaseFlow(folder: String, activity: Activity?, productDetails: l_2) {
        this.folder = folder

        // Obtenemos el offerToken de la primera oferta, si existe
        var offerToken: String? = null
        val offers = productDetails.h
        if (!offers.isNullOrEmpty()) {
            // The first offer's token overrides the default token set below. An empty token throws
            // instead of falling back.
            offerToken = (offers[0] as k_2?)?.a
        }

        val detailsBuilder = c_2(0)
        detailsBuilder.a = productDetails
        if (productDetails.a() != null) {
            val defaultToken = productDetails.a().a
            if (defaultToken != null) {
                detailsBuilder.b = defaultToken
            }
        }
        if (offerToken != null) {
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            detailsBuilder.b = offerToken
        }
        zzbg.zzc(detailsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
        val builder2 = d_2(detailsBuilder)

        val flowBuilder = BillingFlowParams.a_2(0)
        val updateBuilder = BillingFlowParams.SubscriptionUpdateParams.a_2(0)
        updateBuilder.a = true
        flowBuilder.b = updateBuilder
        val productList = ArrayList(listOf(builder2))
        flowBuilder.a = productList
        val empty = productList.isEmpty()
        if (empty) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val paramsList = flowBuilder.a
        if (paramsList != null) {
            for (i in 0 until paramsList.size) {
                if (paramsList[i] == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
            }
        }

        val params = BillingFlowParams(0)
        // This is true only when the first product's details carry a non-empty packageName.
        params.a = !empty && !(flowBuilder.a[0] as d_2).a.b.optString("packageName").isEmpty()
        val updateParams = flowBuilder.b
        // Validación de los parámetros de actualización de suscripción
        var hasOldPurchase = 0
        // TextUtils.isEmpty(null) is true, so hasOldPurchase stays 0 and noExternalId is true. The
        // first check never throws. Since updateBuilder.a was set true above, the second one never
        // throws either.
        if (!TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)) {
            hasOldPurchase = 1
        }
        val noExternalId = TextUtils.isEmpty(null)
        if (hasOldPurchase != 0 && !noExternalId) {
            throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
        }
        if (!updateParams.a && hasOldPurchase == 0 && noExternalId) {
            throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
        }
        params.b = BillingFlowParams.SubscriptionUpdateParams(0)
        params.d = ArrayList()
        val details = flowBuilder.a
        // With no details an empty list is passed, and the client receives no products.
        params.c = if (details != null) zzbt.zzj(details) else zzbt.zzk()

        val result = billingClient.c(activity, params)
        // Code 7 means the item is already owned. Only that case is reported to the user. Other
        // failures surface through the purchases listener.
        if (result != null && result.a == 7) {
            Toast.makeText(context, "Ya adquiriste este producto!", 1).show()
        }
    }
}
