package app.impreso

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.billing.PurchaseResultHandler
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.EdicionImpresa
import com.dortedex.abc.presentation.activities.main.MainActivity
import com.dortedex.abc.presentation.views.impreso_secciones.SeccionesActivity
import com.dortedex.abc.presentation.views.impreso_visor.VisorImpresoActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The print edition from the main screen: editions, subscription, PIN, a single edition, the page viewer. */
@RunWith(RobolectricTestRunner::class)
class PrintEditionTest {

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    private fun start(): PrintEditionsFragment {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE).edit()
            .putBoolean(app.getString(R.string.on_boarding_loaded), true)
            .putInt(app.getString(R.string.start_from_key), 4).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val print = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PrintFragment
        return print.childFragmentManager.findFragmentByTag("ediciones") as PrintEditionsFragment
    }

    @Test
    fun editionsNewestFirstMoreOnScrollNoSubscription() {
        val fragment = start()
        val list = fragment.binding.recyclerEdiciones
        assertEquals(10, fragment.adapter.itemCount)
        val dates = fragment.adapter.items.map { it.fecha!! }
        assertEquals(dates.sortedDescending(), dates)
        list.scrollToPosition(9)
        idle()
        assertEquals(12, fragment.adapter.itemCount)
        val cover = list.findViewHolderForAdapterPosition(9)!!.itemView.findViewById<ImageView>(R.id.imageViewEdicion)
        assertNotNull(cover.drawable)
        assertEquals(View.INVISIBLE, fragment.binding.layoutSuscripcionData.visibility)
    }

    @Test
    fun subscribeIsUnpaidUntilATestPaysThenRecordedAndShown() {
        val fragment = start()
        val manager = fragment.billingManager
        assertFalse(manager.isReady)
        fragment.binding.buyWeek.performClick()
        val purchase = Purchase(
            """{"orderId":"GPA.1","packageName":"com.dortedex.abc","productId":"abc_subs_semanal1","purchaseTime":1,""" +
                """"purchaseState":1,"purchaseToken":"tok-semanal","acknowledged":false}""", "sig"
        )
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(), listOf(purchase))
        idle()
        assertEquals("No se pudo completar la compra", ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, fragment.binding.layoutSuscripcionData.visibility)

        PurchaseResultHandler(manager, purchase).onAcknowledgePurchaseResponse(BillingResult.newBuilder().setResponseCode(0).build())
        idle()
        val saved = FirebaseFirestore.getInstance().collection("suscripciones").whereEqualTo("token", "tok-semanal").get().result
        assertEquals(1, saved.documents.size)
        assertEquals("Tenés una suscripción activa.", fragment.binding.txtSuscripcionStatus.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.layoutSuscripcionData.visibility)
    }

    private fun enterPin(fragment: PrintEditionsFragment, pin: String): String {
        fragment.binding.buttonSuscripcionPin!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(pin)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString()
    }

    @Test
    fun pinUnlocksOnceUnknownAndEmptyPinGetTheCodesMessage() {
        val fragment = start()
        assertEquals("Pin no existe o ya fue utilizado!", enterPin(fragment, ""))
        assertEquals("Pin no existe o ya fue utilizado!", enterPin(fragment, "NO-EXISTE"))
        assertEquals("Pin no existe o ya fue utilizado!", enterPin(fragment, "ABC-2026-0002"))
        assertEquals("Pin registrado!", enterPin(fragment, "ABC-2026-0001"))
        assertEquals("Tenés una suscripción activa.", fragment.binding.txtSuscripcionStatus.text.toString())
    }
}
