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
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import app.repository.FirestoreSnapshotListener
import app.repository.FirebaseEditionRepository
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ortiz.touchview.TouchImageView
import android.widget.Button
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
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

    private val started = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun close() = started.forEach { it.pause().stop().destroy() }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 100) { idle(); if (done()) return }
    }

    private fun start(): PrintEditionsFragment {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(app.getString(R.string.abc_pref), Context.MODE_PRIVATE).edit()
            .putBoolean(app.getString(R.string.on_boarding_loaded), true)
            .putInt(app.getString(R.string.start_from_key), 4).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started.add(it) }.get()
        idle()
        val print = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PrintFragment
        return print.childFragmentManager.findFragmentByTag("ediciones") as PrintEditionsFragment
    }

    @Before
    fun newUser() = FirebaseAuth.getInstance().signOut()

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
        waitFor { cover.drawable != null }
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

    private fun openEdition(fragment: PrintEditionsFragment, position: Int): Intent {
        val row = fragment.binding.recyclerEdiciones.findViewHolderForAdapterPosition(position)!!.itemView
        row.findViewById<FloatingActionButton>(R.id.bBuy).performClick()
        idle()
        return shadowOf(fragment.requireActivity()).nextStartedActivity
    }

    @Test
    fun buySingleEditionUnpaidThenPaidByTestOpensSections() {
        val intent = openEdition(start(), 0)
        assertFalse(intent.getBooleanExtra("is_bought", true))
        val secciones = Robolectric.buildActivity(SeccionesActivity::class.java, intent).setup().also { started.add(it) }.get()
        idle()
        assertEquals(3, secciones.adapter.itemCount)
        assertEquals(View.VISIBLE, secciones.binding.buyButton.visibility)
        secciones.binding.buyButton.performClick()
        assertEquals("Problemas de conexión, intente nuevamente", ShadowToast.getTextOfLatestToast())

        val purchase = Purchase("""{"orderId":"GPA.2","productId":"abc_individual_1_1012201","purchaseTime":2,"purchaseToken":"tok-ed"}""", "sig")
        secciones.billingViewModel.billingManager.folder = secciones.edicionImpresa.folder
        PurchaseResultHandler(secciones.billingViewModel.billingManager, purchase).onConsumeResponse(BillingResult.newBuilder().setResponseCode(0).build(), "tok-ed")
        idle()
        assertEquals(View.GONE, secciones.binding.buyButton.visibility)
        val saved = FirebaseFirestore.getInstance().collection("compras").whereEqualTo("token", "tok-ed").get().result
        assertEquals(secciones.edicionImpresa.folder, saved.documents.single().getData()!!["folder"])
        val read = secciones.binding.b.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.bRead)
        assertEquals(View.VISIBLE, read.visibility)
        read.performClick()
        val viewer = shadowOf(secciones).nextStartedActivity
        assertEquals(VisorImpresoActivity::class.java.name, viewer.component!!.className)
        assertEquals(4, viewer.getIntExtra("items", 0))
    }

    @Test
    fun pageViewerLoadsPagesZoomsNumbersAndNavigates() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VisorImpresoActivity::class.java)
            .putExtra("date_str", "17/12/2026").putExtra("location", "20261217").putExtra("content", "ABC").putExtra("items", 4)
        val viewer = Robolectric.buildActivity(VisorImpresoActivity::class.java, intent).setup().also { started.add(it) }.get()
        idle()
        val b = viewer.binding
        assertEquals("1 / 4", b.pageText.text.toString())
        val page = b.pager.getChildAt(0).findViewById<TouchImageView>(R.id.imageViewVisorImpreso)
        waitFor { page.drawable != null }
        assertNotNull(page.drawable)
        page.setZoom(2f)
        assertEquals(View.GONE, b.appBar.visibility)
        page.setZoom(1f)
        assertEquals(View.VISIBLE, b.appBar.visibility)
        b.arrowButton.performClick()
        assertEquals(View.VISIBLE, b.cardView.visibility)
        b.lastPageButton.performClick()
        assertEquals("4 / 4", b.pageText.text.toString())
        assertEquals(View.GONE, b.cardView.visibility)
        b.pageNumberTxt.setText("9")
        b.goButton.performClick()
        assertEquals("No se encontró el número de página", ShadowToast.getTextOfLatestToast())
        b.pageNumberTxt.setText("2")
        b.goButton.performClick()
        assertEquals("2 / 4", b.pageText.text.toString())
        b.firstPageButton.performClick()
        assertEquals("1 / 4", b.pageText.text.toString())
    }

    @Test
    fun expiredPinSubscriptionAndFirestoreErrorLeaveTheListAsItIs() {
        start()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        FirebaseFirestore.getInstance().collection("suscripciones_pin").document().set(
            mapOf("usuario" to uid, "activo" to true, "pin" to "ABC-2025-0009", "fechaInicio" to Date(0), "fechaFin" to Date(1000))
        )
        val fragment = start()
        assertEquals(View.INVISIBLE, fragment.binding.layoutSuscripcionData.visibility)
        assertFalse(openEdition(fragment, 0).getBooleanExtra("is_bought", true))
        var emitted = 0
        val repository = FirebaseEditionRepository.instance!!
        repository.purchaseResults.subscribe { emitted++ }
        FirestoreSnapshotListener(repository, 2).a(null, FirebaseFirestoreException("unavailable"))
        assertEquals(0, emitted)
        assertEquals(10, fragment.adapter.itemCount)
    }
}
