/*
 * Binds one RadioShow through RadioScheduleAdapter for each view type and checks the texts of the
 * resulting row.
 */
package app.radio

import android.widget.FrameLayout
import com.dortedex.abc.domain.models.Conductor
import com.dortedex.abc.domain.models.RadioShow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RadioScheduleAdapterTest {

    /**
     * The show has two hosts, so the host line has to join both names.
     */
    private val show = RadioShow().apply {
        nombre = "A la gran 7:30"; horaInicio = "07:30"; horaFin = "10:00"
        conductores = arrayOf(Conductor().apply { nombre = "Ana" }, Conductor().apply { nombre = "Luis" })
    }

    /**
     * Creates the holder for whatever type the adapter reports at position 0, using a bare
     * FrameLayout as parent, then binds the single item into it.
     */
    private fun bound(viewType: Int): RadioScheduleViewHolder {
        val adapter = RadioScheduleAdapter().apply { this.viewType = viewType; items = arrayListOf(show) }
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun aRowShowsTheTimesAndTheShowAndTheAmRowItsHosts() {
        // View type 1 shows the hosts as "con" followed by the names joined with " & ". Type 0
        // binds the same show but leaves the description empty.
        val am = bound(1)
        assertEquals("07:30 - 10:00", am.time.text.toString())
        assertEquals("A la gran 7:30", am.showName.text.toString())
        assertEquals("con Ana & Luis", am.showDescription.text.toString())
        assertEquals("", bound(0).showDescription.text.toString())
    }
}
