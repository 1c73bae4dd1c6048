/*
 * Routes a product-details answer by kind: kind 0 publishes the list on the manager's
 * productDetailsSubject, and any other kind replaces productDetailsList. An empty list changes
 * nothing, and the BillingResult is not read, so an empty answer leaves earlier values in place.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

class ProductDetailsHandler(
    @JvmField val manager: BillingManager,
    @JvmField val kind: Int
) : ProductDetailsResponseListener {
    override fun onProductDetailsResponse(result: BillingResult, details: List<ProductDetails>) {
        when (kind) {
            0 -> {
                val products = details
                if (products.isNotEmpty()) {
                    manager.productDetailsSubject.onNext(ArrayList(products))
                }
            }

            else -> {
                val products = details
                if (products.isNotEmpty()) {
                    manager.productDetailsList = ArrayList(products)
                }
            }
        }
    }
}
