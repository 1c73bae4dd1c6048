/*
 * Renders a section page from the content server through NewsAdapter and checks the header row, a
 * stacked row and the tap event. The test marks the first fetched article as a header with a
 * section title and binds each row into a throwaway parent. It then registers a subscriber on the
 * default EventBus around a click to capture the ArticleSelectedEvent the click posts. The class
 * rule keeps one content server for all tests in the class.
 */
package app.frontpage

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.portada.ArticleSelectedEvent
import app.portada.Section
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ContentServerRule

/**
 * The curated sections' list (Deportes, Espectáculos): a header row, then stacked rows, from a section
 * page of the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class NewsAdapterTest {

    class Taps {
        val events = mutableListOf<ArticleSelectedEvent>()

        @Subscribe
        fun onArticle(event: ArticleSelectedEvent) {
            events.add(event)
        }
    }

    private fun row(adapter: NewsAdapter, position: Int): View {
        // A freshly set-up activity supplies the context the row layouts inflate with.
        val parent = FrameLayout(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        // The view type is taken from the position, so position 0, marked as header, gets the
        // header layout and position 1 gets the stacked one.
        val holder: RecyclerView.ViewHolder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun headerThenStackedRowsAndTapsPostTheSection() {
        val api = AbcApp.instance.appComponent.digitalRepository().api
        // Fetches the /deportes section with arguments 2 and 0, blocking up to ten seconds for the
        // first emission.
        val articles = api.getSeccion("/deportes", 2, 0).timeout(10, TimeUnit.SECONDS).blockingFirst()
        articles[0].isHeader = true
        articles[0].sectionTitle = "Fútbol"
        val adapter = NewsAdapter().apply { items.addAll(articles) }

        val header = row(adapter, 0)
        // The header shows the section title in upper case: "Fútbol" becomes "FÚTBOL".
        assertEquals("FÚTBOL", header.findViewById<TextView>(R.id.featuredSectionTitle).text.toString())
        assertEquals("Cerro Porteño gana el clásico y es líder del torneo", header.findViewById<TextView>(R.id.featuredArticleTitle).text.toString())

        val stacked = row(adapter, 1)
        assertEquals("La selección convoca a 26 jugadores para los amistosos", stacked.findViewById<TextView>(R.id.stackedTitle).text.toString())
        assertTrue(stacked.findViewById<TextView>(R.id.stackedTime).text.isNotBlank())

        val taps = Taps()
        EventBus.getDefault().register(taps)
        // Unregistering in finally keeps this subscriber off the shared default bus even if the
        // click throws, so later tests do not collect into it.
        try {
            stacked.performClick()
        } finally {
            EventBus.getDefault().unregister(taps)
        }
        assertSame(articles[1].article, taps.events.single().article)
        // The tap must tag the event with Section.DEPORTES as well as the tapped row's article.
        assertEquals(Section.DEPORTES, taps.events.single().seccion)
    }

    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
