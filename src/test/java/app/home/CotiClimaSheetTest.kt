/*
 * Opens CotiClimaSheet in a bare activity and checks either that quotes and weather load from the
 * content server or that the sheet stays open and empty when the server fails. The server's
 * failing flag lives on the class-wide rule, so the @After method resets it for the next test.
 * Results arrive asynchronously, so waitFor alternates short sleeps with main-looper idles until a
 * condition holds or time runs out.
 */
package app.home

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dortedex.abc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServerRule

/**
 * The quotes and weather sheet that the main screen's header opens, filled from the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CotiClimaSheetTest {

    @After
    fun serverWorks() {
        server.failing = false
    }

    private fun show(): CotiClimaSheet {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = CotiClimaSheet()
        // Idling lets the fragment transaction commit and the sheet build its views before binding
        // is read.
        sheet.show(activity.supportFragmentManager, "coti")
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    /**
     * Returns silently on timeout; the callers assert afterwards, so a timeout shows up as a
     * failed assertion rather than an exception.
     */
    private fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun quotesAndWeatherComeFromTheServer() {
        val sheet = show()
        // Waits for both adapters because the quotes and the weather arrive through separate
        // calls.
        waitFor { sheet.cotizacionAdapter.itemCount > 0 && sheet.weekTempAdapter.itemCount > 0 }

        assertEquals(4, sheet.cotizacionAdapter.items.size)
        assertEquals("Dólar", sheet.cotizacionAdapter.items[0].moneda)
        val binding = sheet.binding!!
        assertEquals("34", binding.txtTemp.text.toString())
        assertEquals("Asunción", binding.txtCity.text.toString())
        // Measure and layout give the RecyclerView a size; without them it lays out no children
        // and findViewHolderForAdapterPosition returns null.
        binding.recyclerWeekTemp.measure(0, 0)
        binding.recyclerWeekTemp.layout(0, 0, 1000, 200)
        val firstDay = binding.recyclerWeekTemp.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("HOY", firstDay.findViewById<TextView>(R.id.txtDay).text.toString())
    }

    @Test
    fun aFailedCallLeavesTheSheetOpenAndEmpty() {
        server.failing = true
        val sheet = show()
        // Both calls answer 500 at once; the sheet only logs them.
        waitFor(1_000) { false }
        // After a fixed one-second wait whose condition never holds, the sheet must still be
        // added, with no quotes and an empty temperature.
        assertTrue(sheet.isAdded)
        assertEquals(0, sheet.cotizacionAdapter.itemCount)
        assertEquals("", sheet.binding!!.txtTemp.text.toString())
    }

    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
