/*
 * Starts a subscription purchase for product through the fragment's billing manager when its view
 * is clicked. Variant 0 uses the weekly product id and any other variant uses the monthly one.
 * Nothing happens while the fragment has no activity.
 */
package app.impreso

import android.view.View
import com.android.billingclient.api.ProductDetails

class ProductClickListener(
    val fragment: PrintEditionsFragment,
    val product: ProductDetails,
    val variant: Int
): View.OnClickListener {

    override fun onClick(view: View?) {

        when (variant) {
            0 -> {
                with (fragment.activity) {
                    if (this != null) {
                        val billingManager = fragment.getBillingManager()
                        billingManager.purchase("abc_subs_semanal1", this, product)
                    }
                }
            }
            else -> {
                with (fragment.activity) {
                    if (this != null) {
                        val billingManager = fragment.getBillingManager()
                        billingManager.purchase("abc_subs_mensual2", this, product)
                    }
                }
            }
        }



    }

}
