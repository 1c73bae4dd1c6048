/*
 * Drives the print edition screens end to end from MainActivity, against Firebase Auth, Firestore
 * and a shadowed BillingClient: the editions list, the weekly subscription, PIN redemption, a
 * single-edition purchase and the page viewer. start() saves preferences, launches MainActivity
 * and digs out the PrintEditionsFragment. The other helpers open an edition's SeccionesActivity
 * and the viewer from the intents the screens fire. Every activity controller goes into started so
 * that @After can tear it down. ShadowBillingClient.paid is static and shared, so it is reset
 * there too.
 */
package app.impreso

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.dortedex.abc.R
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
import launcher.ShadowBillingClient

/** The print edition from the main screen: editions, subscription, PIN, a single edition, the page viewer. */
@RunWith(RobolectricTestRunner::class)
class PrintEditionTest {

    /**
     * Ten rounds of idling the main looper with 30 ms sleeps between them, about 300 ms in all,
     * give work that posts back to the main looper time to do so.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }

    private val started = ArrayList<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun close() {
        // Takes each started activity through pause, stop and destroy in that order, so none
        // outlives its test.
        started.forEach { it.pause().stop().destroy() }
        // If paid stayed true, the next test's first purchase, which is expected to fail, would
        // succeed.
        ShadowBillingClient.paid = false
    }

    private fun waitFor(done: () -> Boolean) {
        // Makes up to 100 idle() rounds, about 30 seconds, and returns as soon as done() holds; on
        // timeout it returns silently and the caller's assertion fails.
        for (i in 0 until 100) { idle(); if (done()) return }
    }

    private fun start(): PrintEditionsFragment {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so these values are in place before MainActivity is
        // built: onboarding counts as done, and start_from_key is 4.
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
        // Sorting the fecha values in descending order must leave them unchanged, so the list is
        // newest first.
        assertEquals(dates.sortedDescending(), dates)
        // Scrolling to index 9, the last of the first 10 editions, must load 2 more, for 12 in
        // all.
        list.scrollToPosition(9)
        idle()
        assertEquals(12, fragment.adapter.itemCount)
        val cover = list.findViewHolderForAdapterPosition(9)!!.itemView.findViewById<ImageView>(R.id.imageViewEdicion)
        // Cover images arrive later than the rows, so the test polls until the ImageView has a
        // drawable.
        waitFor { cover.drawable != null }
        assertNotNull(cover.drawable)
        assertEquals(View.INVISIBLE, fragment.binding.layoutSuscripcionData.visibility)
    }

    /**
     * Reads .result straight from the query Task, so the query must already have completed by the
     * time this is called.
     */
    private fun subscriptions(uid: String) =
        FirebaseFirestore.getInstance().collection("suscripciones").whereEqualTo("user", uid).get().result.documents

    @Test
    fun subscribeTapStartsTheFlowUnpaidUntilATestPays() {
        val fragment = start()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val week = fragment.binding.buyWeek
        assertEquals("SUSCRIPCIÓN SEMANAL US$ 1,99", week.text.toString())
        val codes = ArrayList<Int>()
        // Records every billing response code emitted from here on.
        fragment.billingManager.responseCodes.subscribe { codes.add(it) }
        week.performClick()
        idle()
        // With paid false, the shadow answers the purchase with USER_CANCELED, and no
        // suscripciones document is written.
        assertEquals(listOf(BillingClient.BillingResponseCode.USER_CANCELED), codes)
        assertEquals(0, subscriptions(uid).size)
        assertEquals(View.INVISIBLE, fragment.binding.layoutSuscripcionData.visibility)

        // Once paid is true, the same tap stores one subscription with productId abc_subs_semanal1
        // and shows the active status.
        ShadowBillingClient.paid = true
        week.performClick()
        idle()
        assertEquals("abc_subs_semanal1", subscriptions(uid).single().getData()!!["productId"])
        assertEquals("Tenés una suscripción activa.", fragment.binding.txtSuscripcionStatus.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.layoutSuscripcionData.visibility)
    }

    private fun enterPin(fragment: PrintEditionsFragment, pin: String): String {
        // The button is nullable in the binding, hence !!; its click opens the dialog that
        // ShadowDialog returns next.
        fragment.binding.buttonSuscripcionPin!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(pin)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Reads the newest dialog, which by now is the result dialog shown after the positive
        // button, and returns its message.
        return shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString()
    }

    private fun buyButton(fragment: PrintEditionsFragment, position: Int): FloatingActionButton {
        fragment.binding.recyclerEdiciones.scrollToPosition(position)
        idle()
        val row = fragment.binding.recyclerEdiciones.findViewHolderForAdapterPosition(position)!!.itemView
        return row.findViewById(R.id.bBuy)
    }

    private fun openEdition(fragment: PrintEditionsFragment, position: Int): Intent {
        buyButton(fragment, position).performClick()
        idle()
        // nextStartedActivity hands back the intent the click fired without launching that
        // activity.
        return shadowOf(fragment.requireActivity()).nextStartedActivity
    }

    private fun sections(intent: Intent): SeccionesActivity {
        val secciones = Robolectric.buildActivity(SeccionesActivity::class.java, intent).setup().also { started.add(it) }.get()
        idle()
        return secciones
    }

    private fun readButton(secciones: SeccionesActivity) =
        secciones.binding.seccionesRecycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.bRead)

    @Test
    fun pinButtonRegistersOnceThenItsSubscriberReadsEveryEdition() {
        val fragment = start()
        assertEquals(View.VISIBLE, fragment.binding.suscriptionButtonsContainer!!.visibility)
        assertEquals("Pin no existe o ya fue utilizado!", enterPin(fragment, ""))
        assertEquals("Pin no existe o ya fue utilizado!", enterPin(fragment, "ABC-2026-0002"))
        // A PIN card of the test's own, valid for a month from today (the seed's cards end on their dates).
        FirebaseFirestore.getInstance().collection("pins").document().set(mapOf("pin" to "ABC-TEST-0001", "canjeado" to false,
            "fechaInicio" to Date(), "fechaFin" to Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)))
        assertEquals("Pin registrado!", enterPin(fragment, "ABC-TEST-0001"))
        // Redeeming the same PIN a second time gets the same message as an unknown PIN, so each
        // card is single use.
        assertEquals("Pin no existe o ya fue utilizado!", enterPin(fragment, "ABC-TEST-0001"))
        // A PIN subscription shows the same status text as a paid one.
        assertEquals("Tenés una suscripción activa.", fragment.binding.txtSuscripcionStatus.text.toString())

        val secciones = sections(openEdition(fragment, 0))
        // A subscriber's edition shows no buy button, and shows the read button labeled Leer
        // instead.
        assertEquals(View.GONE, secciones.binding.buyButton.visibility)
        assertEquals(View.VISIBLE, readButton(secciones).visibility)
        assertEquals("Leer", readButton(secciones).text.toString())
    }

    @Test
    fun editionBoughtEarlierShowsItsCheckAndOpensBought() {
        val uid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        // The user signs in before start(), so this purchase is stored under the uid that the list
        // later checks.
        FirebaseFirestore.getInstance().collection("compras").document()
            .set(mapOf("folder" to "20261215", "user" to uid, "token" to "tok-earlier", "fecha" to Date()))
        val fragment = start()
        val icons = (0..2).map { shadowOf(buyButton(fragment, it).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.plus_icon, R.drawable.plus_icon, R.drawable.baseline_check_black_24), icons)
        // The defaults passed to getBooleanExtra are the opposite of the expected values, so a
        // missing is_bought extra fails both checks.
        assertTrue(openEdition(fragment, 2).getBooleanExtra("is_bought", false))
        assertFalse(openEdition(fragment, 0).getBooleanExtra("is_bought", true))
    }

    @Test
    fun buySingleEditionUnpaidThenPaidByTestThenReadsItsPagesInTheViewer() {
        val secciones = sections(openEdition(start(), 0))
        // The first edition has 3 sections, and with no subscription its buy button is shown.
        assertEquals(3, secciones.adapter.itemCount)
        assertEquals(View.VISIBLE, secciones.binding.buyButton.visibility)
        // The query is built once and run again with get() after each tap, so both counts look at
        // the same folder.
        val compras = FirebaseFirestore.getInstance().collection("compras").whereEqualTo("folder", secciones.edicionImpresa.folder)
        secciones.binding.buyButton.performClick()
        idle()
        // While unpaid, the tap leaves the buy button visible and writes no compras document.
        assertEquals(View.VISIBLE, secciones.binding.buyButton.visibility)
        assertEquals(0, compras.get().result.documents.size)

        ShadowBillingClient.paid = true
        secciones.binding.buyButton.performClick()
        idle()
        // Once paid, the button hides and exactly one compras document exists for the folder.
        assertEquals(View.GONE, secciones.binding.buyButton.visibility)
        assertEquals(1, compras.get().result.documents.size)

        // "Leer" opens the page viewer: pages load, a zoom hides the bars, the page card goes to a page.
        readButton(secciones).performClick()
        // The viewer is built from the intent that Leer fired, so it receives the same extras.
        val intent = shadowOf(secciones).nextStartedActivity
        assertEquals(VisorImpresoActivity::class.java.name, intent.component!!.className)
        val viewer = Robolectric.buildActivity(VisorImpresoActivity::class.java, intent).setup().also { started.add(it) }.get()
        idle()
        val b = viewer.binding
        // pageText shows the current page over the page count; this edition has 4 pages.
        assertEquals("1 / 4", b.pageText.text.toString())
        val page = b.pager.getChildAt(0).findViewById<TouchImageView>(R.id.imageViewVisorImpreso)
        waitFor { page.drawable != null }
        assertNotNull(page.drawable)
        // A zoom above 1 hides the app bar, and going back to 1 shows it again.
        page.setZoom(2f)
        assertEquals(View.GONE, b.appBar.visibility)
        page.setZoom(1f)
        assertEquals(View.VISIBLE, b.appBar.visibility)
        // arrowButton opens the page card, and jumping to the last page closes it again.
        b.arrowButton.performClick()
        assertEquals(View.VISIBLE, b.cardView.visibility)
        b.lastPageButton.performClick()
        assertEquals("4 / 4", b.pageText.text.toString())
        assertEquals(View.GONE, b.cardView.visibility)
        // Page 9 is past the 4 pages, and 99999999999 does not fit in an Int; both must give the
        // same not-found toast.
        b.pageNumberTxt.setText("9")
        b.goButton.performClick()
        assertEquals("No se encontró el número de página", ShadowToast.getTextOfLatestToast())
        // Clearing the recorded toast makes the next check see only the toast from the second
        // attempt.
        ShadowToast.reset()
        b.pageNumberTxt.setText("99999999999")
        b.goButton.performClick()
        assertEquals("No se encontró el número de página", ShadowToast.getTextOfLatestToast())
        b.pageNumberTxt.setText("2")
        b.goButton.performClick()
        // A valid number moves the pager: entering 2 shows "2 / 4".
        assertEquals("2 / 4", b.pageText.text.toString())
        b.firstPageButton.performClick()
        assertEquals("1 / 4", b.pageText.text.toString())
    }

    @Test
    fun expiredPinSubscriptionAndFirestoreErrorLeaveTheListAsItIs() {
        // The first start() leaves a signed-in user, so a uid exists for the record below; the
        // second start() loads the screen with that record in place.
        start()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // An active PIN subscription running from the epoch to one second after it, so it has long
        // expired.
        FirebaseFirestore.getInstance().collection("suscripciones_pin").document().set(
            mapOf("usuario" to uid, "activo" to true, "pin" to "ABC-2025-0009", "fechaInicio" to Date(0), "fechaFin" to Date(1000))
        )
        val fragment = start()
        assertEquals(View.INVISIBLE, fragment.binding.layoutSuscripcionData.visibility)
        // The expired PIN subscription neither shows the subscription data nor marks any edition
        // as bought.
        assertFalse(openEdition(fragment, 0).getBooleanExtra("is_bought", true))
        var emitted = 0
        val repository = FirebaseEditionRepository.instance!!
        repository.purchaseResults.subscribe { emitted++ }
        // The test hands this listener a null value and a FirebaseFirestoreException;
        // purchaseResults must emit nothing, and the list must keep its 10 editions.
        FirestoreSnapshotListener(repository, 2).a(null, FirebaseFirestoreException("unavailable"))
        assertEquals(0, emitted)
        assertEquals(10, fragment.adapter.itemCount)
    }
}
