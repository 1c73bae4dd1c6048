/*
 * Runs in-app purchases through the Play Billing client. The constructor builds the client with
 * BillingManager as its purchase listener and starts the connection. When setup succeeds,
 * BillingConnectionListener queries active subscriptions and product details.
 * ProductDetailsHandler files those answers into productDetailsSubject or productDetailsList, and
 * callers pick a ProductDetails from there for launchPurchaseFlow or startBillingFlow. The result
 * of the purchase returns to onPurchasesUpdated, which consumes the single-edition product and
 * acknowledges the others. PurchaseResultHandler then turns each successful consume or acknowledge
 * into a CompraEdicionImpresa or a CompraSuscripcion on the matching subject.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.domain.models.CompraSuscripcion
import io.reactivex.subjects.PublishSubject
import logging.AppLogger
import org.json.JSONObject

class BillingManager(@JvmField val context: Context) : PurchasesUpdatedListener {
    /**
     * Receives the code of each purchase update that is not OK or has no purchase list.
     * PublishSubject keeps no history, so only subscribers present at emission see it.
     */
    @JvmField
    val responseCodes = PublishSubject.create<Int>()
    /**
     * Gets one CompraEdicionImpresa per successful consume, emitted by
     * PurchaseResultHandler.onConsumeResponse.
     */
    @JvmField
    val printEditionPurchases = PublishSubject.create<CompraEdicionImpresa>()
    /**
     * Gets one CompraSuscripcion per successful acknowledge, emitted by
     * PurchaseResultHandler.onAcknowledgePurchaseResponse.
     */
    @JvmField
    val subscriptionPurchases = PublishSubject.create<CompraSuscripcion>()
    /**
     * Emits the subscription products' details whenever their query returns a non-empty list;
     * subscribers that join later miss earlier emissions.
     */
    @JvmField
    val productDetailsSubject = PublishSubject.create<List<ProductDetails>>()

    @JvmField
    val billingClient: BillingClient

    /**
     * Stays null until the single-edition query returns a non-empty answer, and only
     * startBillingFlow looks products up here.
     */
    @JvmField
    var productDetailsList: ArrayList<ProductDetails>? = null

    /**
     * Every launchPurchaseFlow sets this and a successful consume reads it, so an edition purchase
     * gets the folder of the most recent launch.
     */
    @JvmField
    var folder: String = ""

    init {
        // Construye el cliente de facturación y arranca la conexión
        val builder = BillingClient.newBuilder(context)
        builder.setListener(this)
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        billingClient = builder.build()
        // The connection result arrives later in BillingConnectionListener, so the client is not
        // ready yet when the constructor returns.
        billingClient.startConnection(BillingConnectionListener(this))
    }

    /**
     * Only the first purchase in the list is handled. Its first product id decides between consume
     * and acknowledge, and the completion goes to a PurchaseResultHandler that holds that
     * purchase.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val code = billingResult.responseCode
        // 0 is the library's OK code. Any other code, or OK with a null list, is only forwarded to
        // responseCodes.
        if (code == 0 && purchases != null) {
            val purchase = purchases.first()
            val products = purchase.products
            val json = JSONObject(purchase.originalJson)

            // El producto "abc_individual_1_1012201" se consume; el resto se reconoce
            val isConsumable = products.first() == "abc_individual_1_1012201"

            if (isConsumable) {
                val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                val params = ConsumeParams.newBuilder()
                params.setPurchaseToken(token)
                billingClient.consumeAsync(params.build(), PurchaseResultHandler(this, purchase))
            } else {
                // Se reconocen las compras con purchaseState distinto de 4 que aún no están reconocidas
                val purchaseState = json.optInt("purchaseState", 1)
                // Missing fields fall back to state 1 and acknowledged true, so JSON without an
                // acknowledged field is never acknowledged here. For example, state 1 with
                // acknowledged false is acknowledged.
                if (purchaseState != 4 && !json.optBoolean("acknowledged", true)) {
                    val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
                    val params = AcknowledgePurchaseParams.newBuilder()
                    params.setPurchaseToken(token)
                    billingClient.acknowledgePurchase(params.build(), PurchaseResultHandler(this, purchase))
                }
            }
        } else {
            responseCodes.onNext(code)
        }
    }

    /**
     * Does nothing while the client is not ready. It runs after each successful setup.
     */
    fun queryActiveSubscriptions() {
        if (billingClient.isReady) {
            val params = QueryPurchasesParams.newBuilder()
            params.setProductType("subs")
            val listener = ActiveSubscriptionsListener()
            // The client answers the listener, with an error result when it cannot run the query.
            billingClient.queryPurchasesAsync(params.build(), listener)
        }
    }

    fun queryProductDetails() {
        // These two subscription products are published to productDetailsSubject.
        val list = listOf(
            QueryProductDetailsParams.Product.newBuilder().apply {
                setProductId("abc_subs_mensual2")
                setProductType("subs")
            }.build(),
            QueryProductDetailsParams.Product.newBuilder().apply {
                setProductId("abc_subs_semanal1")
                setProductType("subs")
            }.build()
        )
        val builder = QueryProductDetailsParams.newBuilder()
        builder.setProductList(list)
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
        }
        val params = builder.build()
        // Kind 0 routes these subscription details to productDetailsSubject.
        billingClient.queryProductDetailsAsync(params, ProductDetailsHandler(this, 0))
        // The single edition's product (consumed once bought) is kept in productDetailsList, which
        // SeccionesActivity buys from.
        val edition = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("abc_individual_1_1012201").setProductType("inapp").build()
        val editionParams = QueryProductDetailsParams.newBuilder().setProductList(listOf(edition)).build()
        // Kind 1 stores the edition details in productDetailsList. The two asynchronous answers
        // are independent and may arrive in either order.
        billingClient.queryProductDetailsAsync(editionParams, ProductDetailsHandler(this, 1))
    }

    /**
     * Stores folder before launching so that the consume callback can read it. A subscription uses
     * its first offer's token, while a product with a null or empty offer list launches without
     * one. activity must be non-null, because it is dereferenced with !!.
     */
    fun launchPurchaseFlow(folder: String, activity: Activity?, productDetails: ProductDetails) {
        this.folder = folder

        // Obtenemos el offerToken de la primera oferta, si existe
        var offerToken: String? = null
        val offers = productDetails.subscriptionOfferDetails
        if (!offers.isNullOrEmpty()) {
            offerToken = offers[0]?.offerToken
        }

        val detailsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
        detailsBuilder.setProductDetails(productDetails)
        if (offerToken != null) {
            if (TextUtils.isEmpty(offerToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            detailsBuilder.setOfferToken(offerToken)
        }
        val builder2 = detailsBuilder.build()

        val flowBuilder = BillingFlowParams.newBuilder()
        val productList = ArrayList(listOf(builder2))
        flowBuilder.setProductDetailsParamsList(productList)
        val empty = productList.isEmpty()
        if (empty) {
            throw IllegalArgumentException("Details of the products must be provided.")
        }
        val paramsList = productList
        if (paramsList != null) {
            for (i in 0 until paramsList.size) {
                if (paramsList[i] == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
            }
        }

        val params = flowBuilder.build()

        val result = billingClient.launchBillingFlow(activity!!, params)
        // 7 is the library's ITEM_ALREADY_OWNED code. Other codes get no message here; the
        // purchase outcome reaches onPurchasesUpdated.
        if (result != null && result.responseCode == 7) {
            Toast.makeText(context, "Ya adquiriste este producto!", 1).show()
        }
    }

    val isReady: Boolean
        get() = billingClient.isReady

    fun getProductDetailsSubject(): PublishSubject<List<ProductDetails>> = productDetailsSubject

    fun purchase(folder: String, activity: Activity, productDetails: ProductDetails) =
        launchPurchaseFlow(folder, activity, productDetails)

    /** Starts the purchase of the product with this id, once its details are known. */
    fun startBillingFlow(productId: String, activity: Activity) {
        // Finds nothing until the edition query has filled productDetailsList, and it can only
        // find products from that query.
        val details = productDetailsList?.firstOrNull { it.productId == productId }
        if (details != null) {
            // The product id is also passed as folder, so the consume result records it as the
            // folder.
            launchPurchaseFlow(productId, activity, details)
        } else {
            AppLogger.info("Producto sin detalles: " + productId)
        }
    }
}

/** Once the billing client is connected, asks for the active subscriptions and the products. */
class BillingConnectionListener(@JvmField val manager: BillingManager) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            manager.queryActiveSubscriptions()
            manager.queryProductDetails()
        } else {
            AppLogger.info("Billing no disponible: " + billingResult.responseCode)
        }
    }

    /**
     * Only logs the disconnection. Nothing here reconnects, so calls gated on isReady, such as
     * queryActiveSubscriptions, then do nothing.
     */
    override fun onBillingServiceDisconnected() {
        AppLogger.info("Billing desconectado")
    }
}
