package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import logging.AppLogger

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

    override fun onBillingServiceDisconnected() {
        AppLogger.info("Billing desconectado")
    }
}
