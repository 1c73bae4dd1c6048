// Host stand-in for the Play Store's billing service, which the Robolectric phone lacks. Play Billing's own client
// (BillingClientImpl) can't be shadowed here: Robolectric fails to instrument its shrunk bytecode. So the shadow is
// on the library's entry point to it, BillingClient.Builder: build() gives StoreBillingClient, a BillingClient with
// the members that app/billing/BillingManager calls (the others answer FEATURE_NOT_SUPPORTED or nothing). It connects
// at once (OK, ready), answers the product details asked for from PRODUCTS (a price each, as data), holds no
// purchases and answers a started purchase flow as not paid (the user cancelled). It makes no key and checks
// nothing. Only a test may set [ShadowBillingClient.paid]: then a started flow is answered as bought, and consuming
// or acknowledging that purchase succeeds.
// Declared in src/test/resources/robolectric.properties, so the start command and every test use it.
package launcher

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

@Implements(BillingClient.Builder::class)
class ShadowBillingClient {
    @RealObject
    lateinit var real: BillingClient.Builder
    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(purchasesListener: PurchasesUpdatedListener): BillingClient.Builder = real.also { listener = purchasesListener }

    @Implementation
    fun enablePendingPurchases(params: PendingPurchasesParams): BillingClient.Builder = real

    @Implementation
    fun build(): BillingClient = StoreBillingClient(listener ?: throw IllegalArgumentException("Please provide a valid listener for purchases updates."))

    /** A product of the store: id, type ("subs" or "inapp"), name, price shown and price in micros (US$). */
    class Product(val id: String, val type: String, val name: String, val price: String, val micros: Long)

    companion object {
        /** The store's products: those the app names. */
        val PRODUCTS = listOf(
            Product("abc_subs_semanal1", "subs", "Suscripción semanal", "US$ 1,99", 1_990_000),
            Product("abc_subs_mensual2", "subs", "Suscripción mensual", "US$ 5,99", 5_990_000),
            Product("abc_individual_1_1012201", "inapp", "Edición impresa", "US$ 0,99", 990_000)
        ).associateBy { it.id }

        /** Set by a test alone (and set back after it): started purchase flows are then answered as bought. */
        @JvmStatic
        var paid = false

        fun result(code: Int): BillingResult = BillingResult.newBuilder().setResponseCode(code).build()

        /** The product's details as the store's JSON, read by the library's own ProductDetails. */
        fun details(product: Product): ProductDetails {
            val price = JSONObject().put("formattedPrice", product.price).put("priceAmountMicros", product.micros)
                .put("priceCurrencyCode", "USD")
            val json = JSONObject().put("productId", product.id).put("type", product.type).put("title", product.name)
                .put("name", product.name).put("description", product.name)
            if (product.type == "subs") {
                val period = if (product.id.contains("semanal")) "P1W" else "P1M"
                json.put("subscriptionOfferDetails", JSONArray().put(JSONObject().put("basePlanId", product.id)
                    .put("offerIdToken", "offer-" + product.id)
                    .put("pricingPhases", JSONArray().put(price.put("billingPeriod", period).put("recurrenceMode", 1)))))
            } else {
                json.put("oneTimePurchaseOfferDetails", price)
            }
            val constructor = ProductDetails::class.java.getDeclaredConstructor(String::class.java)
            constructor.isAccessible = true
            return constructor.newInstance(json.toString())
        }
    }
}

/** The store's side of the client. Answers come on the main thread, as the library gives them. */
class StoreBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    private var ready = false
    private val purchases = ArrayList<Purchase>()
    private val main = Handler(Looper.getMainLooper())
    private fun result(code: Int) = ShadowBillingClient.result(code)

    override fun startConnection(stateListener: BillingClientStateListener) {
        ready = true
        main.post { stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    override fun isReady(): Boolean = ready

    override fun getConnectionState(): Int = if (ready) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun endConnection() {
        ready = false
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, answer: PurchasesResponseListener) {
        val held = ArrayList(purchases)
        main.post { answer.onQueryPurchasesResponse(result(BillingResponseCode.OK), held) }
    }

    /** The details of the asked products that the store knows (the library's Product.zza() is the id). */
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, answer: ProductDetailsResponseListener) {
        val asked = params.zza().map { (it as QueryProductDetailsParams.Product).zza() }
        val details = asked.mapNotNull { ShadowBillingClient.PRODUCTS[it] }.map { ShadowBillingClient.details(it) }
        main.post { answer.onProductDetailsResponse(result(BillingResponseCode.OK), details) }
    }

    /** The flow starts (OK); its outcome goes to the purchases listener: cancelled, or bought when a test set paid. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val product = (params.zzh().first() as BillingFlowParams.ProductDetailsParams).zza().productId
        if (!ShadowBillingClient.paid) {
            main.post { listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null) }
        } else {
            val n = purchases.size + 1
            val purchase = Purchase(
                JSONObject().put("orderId", "GPA.TEST-$n").put("packageName", activity.packageName).put("productId", product)
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("purchaseToken", "token-$product-$n").put("acknowledged", false).toString(), ""
            )
            purchases.add(purchase)
            main.post { listener.onPurchasesUpdated(result(BillingResponseCode.OK), listOf(purchase)) }
        }
        return result(BillingResponseCode.OK)
    }

    override fun consumeAsync(params: ConsumeParams, answer: ConsumeResponseListener) {
        val held = purchases.removeIf { it.purchaseToken == params.purchaseToken }
        val code = if (held) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        main.post { answer.onConsumeResponse(result(code), params.purchaseToken) }
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, answer: AcknowledgePurchaseResponseListener) {
        val held = purchases.any { it.purchaseToken == params.purchaseToken }
        val code = if (held) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        main.post { answer.onAcknowledgePurchaseResponse(result(code)) }
    }

    // Not called by the app.
    private val unsupported get() = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun isFeatureSupported(feature: String) = unsupported
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unsupported
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unsupported
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = unsupported
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) {}
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) {}
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) {}
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) {}
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) {}
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchaseHistoryAsync(type: String, l: PurchaseHistoryResponseListener) {}
    override fun queryPurchasesAsync(type: String, l: PurchasesResponseListener) {}
    override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) {}
}
