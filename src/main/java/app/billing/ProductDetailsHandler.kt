package app.billing

import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.l_2

class ProductDetailsHandler(
    @JvmField val manager: BillingManager,
    @JvmField val kind: Int
) : ProductDetailsResponseListener {
    /**
     * Kind 0 publishes the results to subscribers, and other kinds store them. An empty result is
     * ignored, so an earlier list stays in place.
     */
    override fun a(result: e_2, details: b0_2) {
        when (kind) {
            0 -> {
                val products = details.b as List<l_2>
                if (products.isNotEmpty()) {
                    // The results are copied, so later changes to the response list are not seen
                    // here.
                    manager.productDetailsSubject.onNext(ArrayList(products))
                }
            }

            else -> {
                val products = details.b as List<l_2>
                if (products.isNotEmpty()) {
                    manager.productDetailsList = ArrayList(products)
                }
            }
        }
    }
}
