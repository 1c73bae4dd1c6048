/*
 * Finishes a purchase after BillingManager has asked the client to consume or acknowledge it. Each
 * instance holds one Purchase and reads its original JSON for the order id and time. A successful
 * consume becomes a CompraEdicionImpresa and a successful acknowledge becomes a CompraSuscripcion,
 * each emitted on the manager's subject. A failed consume is dropped, and a failed acknowledge
 * shows a toast.
 */
package app.billing

import android.text.TextUtils
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingResult
import com.dortedex.abc.domain.models.CompraEdicionImpresa
import com.dortedex.abc.domain.models.CompraSuscripcion
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class PurchaseResultHandler(
    @JvmField val manager: BillingManager,
    @JvmField val purchase: Purchase
) : ConsumeResponseListener, AcknowledgePurchaseResponseListener {

    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        val json = JSONObject(purchase.originalJson)
        if (result.responseCode == 0) {
            val impresa = CompraEdicionImpresa().apply {
                // A missing or empty orderId is stored as null.
                orderId = json.optString("orderId").takeIf { !TextUtils.isEmpty(it) }
                purchaseTime = json.optLong("purchaseTime")
                // This is whatever the latest launchPurchaseFlow stored, not necessarily the
                // launch of this purchase.
                folder = manager.folder
                token = purchase.purchaseToken
            }
            manager.printEditionPurchases.onNext(impresa)
        }
    }

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        val json = JSONObject(purchase.originalJson)
        if (result.responseCode == 0) {
            val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // Formatting and then parsing with dd/MM/yyyy drops the time of day, so fecha is
            // midnight of today in the default time zone.
            val fecha = format.parse(format.format(Date()))!!
            val compra = CompraSuscripcion().apply {
                packageName = json.optString("packageName")
                this.fecha = fecha
                token = purchase.purchaseToken
                // Unlike the edition path, a missing or empty orderId becomes an empty string
                // here.
                orderId = json.optString("orderId").takeIf { !TextUtils.isEmpty(it) }.orEmpty()
                productId = purchase.products.first() as String
                purchaseTime = json.optLong("purchaseTime")
                activo = true
            }
            manager.subscriptionPurchases.onNext(compra)
        } else {
            Toast.makeText(manager.context, "No se pudo completar la compra", 1).show()
        }
    }
}
