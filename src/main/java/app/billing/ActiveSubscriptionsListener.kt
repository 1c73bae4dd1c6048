/*
 * Billing callback that only logs how the active-subscriptions query turned out: the response code
 * and the number of purchases, not their contents.
 */
package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import logging.AppLogger

/** Logs the answer to the active-subscriptions query. */
class ActiveSubscriptionsListener : PurchasesResponseListener {
    /**
     * An empty purchase list logs count=0.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        AppLogger.info("Suscripciones activas: code=" + billingResult.responseCode + ", count=" + purchases.size)
    }
}
