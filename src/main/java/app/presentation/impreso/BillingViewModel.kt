package app.presentation.impreso

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.billing.BillingManager
import com.android.billingclient.api.ProductDetails

/**
 * The billing state a print edition screen reads: the products' details once they are known, and
 * the start of a purchase.
 */
class BillingViewModel(val billingManager: BillingManager) : ViewModel() {
    val productDetails: List<ProductDetails>?
        get() = billingManager.productDetailsList

    fun launchPurchase(folder: String, activity: Activity, details: ProductDetails) {
        billingManager.launchPurchaseFlow(folder, activity, details)
    }
}
