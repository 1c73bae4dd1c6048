package app.impreso

import android.app.Activity
import app.billing.BillingManager
import app.presentation.impreso.SectionsViewModelFactory
import com.android.billingclient.api.ProductDetails
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.di.AppComponent2

private val sharedBillingManager by lazy { BillingManager(AbcApp.instance) }

fun AppComponent2.sectionsViewModelFactory(): SectionsViewModelFactory = SectionsViewModelFactory()

/**
 * One billing client for the whole app.
 */
fun AppComponent2.billingManager(): BillingManager = sharedBillingManager

fun PrintEditionsFragment.getBillingManager(): BillingManager = billingManager

/**
 * Product details have arrived, so a purchase can start.
 */
val BillingManager.isReady: Boolean
    get() = !productDetailsList.isNullOrEmpty()

fun BillingManager.purchase(folder: String, activity: Activity, details: ProductDetails) {
    launchPurchaseFlow(folder, activity, details)
}

/**
 * Starts the purchase of the product with this id, once its details are known.
 */
fun BillingManager.startBillingFlow(productId: String, activity: Activity) {
    val details = productDetailsList?.firstOrNull { it.productId == productId } ?: return
    launchPurchaseFlow(productId, activity, details)
}
