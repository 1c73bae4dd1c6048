package app.player

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.ProgramaTv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TvScheduleDayFragmentTest {

    private fun program(start: String, name: String) = ProgramaTv().apply { inicio = start; descripcion = name }

    private fun shown(args: Bundle?): RecyclerView {
        val fragment = TvScheduleDayFragment().apply { arguments = args }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.tvScheduleDayRecycler)
        recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000)
        return recycler
    }

    @Test
    fun aDayListsItsProgrammesWithTheirStartTimes() {
        val recycler = shown(Bundle().apply {
            putSerializable("data_param", arrayListOf(program("06:00", "ABC Noticias Primera Edición"), null, program("12:00", "ABC Noticias Mediodía")))
        })
        assertEquals(2, recycler.adapter!!.itemCount)
        val row = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("12:00", row.findViewById<TextView>(R.id.tvScheduleTime).text.toString())
        assertEquals("ABC Noticias Mediodía", row.findViewById<TextView>(R.id.tvScheduleShowName).text.toString())
    }

    @Test
    fun withoutArgumentsTheDayIsEmpty() {
        assertEquals(0, shown(null).adapter!!.itemCount)
    }
}
