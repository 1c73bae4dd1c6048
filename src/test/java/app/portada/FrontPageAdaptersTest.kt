/*
 * Builds each front-page row adapter by hand over the PortadaDigital that the app's repository
 * emits from a server shared by the class. It binds single rows into a parent view and checks
 * their text, numbering, separator visibility and tap events. Rows come from the adapter's own
 * createViewHolder and bindViewHolder, with no RecyclerView or layout. Taps are seen by a
 * subscriber registered on the default EventBus.
 */
package app.portada

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.domain.models.PortadaDigital
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ContentServerRule

/**
 * The front page's row adapters, fed with the front page of the stand-in server, and their taps.
 */
@RunWith(RobolectricTestRunner::class)
class FrontPageAdaptersTest {

    /**
     * Lazy so the activity, used only as the parent's context, is built inside a test on first
     * use.
     */
    private val parent by lazy { FrameLayout(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()) }

    /**
     * Blocks until the repository's subject gives a front page, and throws if none arrives within
     * 10 seconds.
     */
    private fun portada(): PortadaDigital =
        AbcApp.instance.appComponent.digitalRepository().portadaSubject.timeout(10, TimeUnit.SECONDS).blockingFirst()

    @Suppress("UNCHECKED_CAST")
    private fun row(rows: RecyclerView.Adapter<*>, position: Int): View {
        // The cast lets a wildcard adapter take ViewHolder calls. One holder is created for the
        // position's view type and bound at that position.
        val adapter = rows as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * An EventBus subscriber that keeps every ArticleSelectedEvent it is sent, in order.
     */
    class Taps {
        val events = mutableListOf<ArticleSelectedEvent>()

        @Subscribe
        fun onArticle(event: ArticleSelectedEvent) {
            events.add(event)
        }
    }

    @Test
    fun featuredAndDayNewsShowTheFrontPage() {
        val portada = portada()
        val featured = FeaturedAdapter().apply { containers = portada.noticiasDia }
        // Each day-news container becomes one featured row.
        assertEquals(portada.noticiasDia!!.size, featured.itemCount)
        assertEquals("El Congreso aprueba el presupuesto general para 2027", row(featured, 0).text(R.id.featuredArticleTitle))

        val day = StackedNewsAdapter().apply { containers = portada.noticiasDia2 }
        val first = row(day, 0)
        assertEquals(portada.noticiasDia2!![0].article!!.headLine!!.basic, first.text(R.id.stackedTitle))
        // Only checks that some time text was bound, not its exact value.
        assertTrue(first.text(R.id.stackedTime).isNotBlank())
    }

    @Test
    fun trendingNumbersItsRowsAndHidesTheLastSeparator() {
        val portada = portada()
        val trending = TrendingAdapter().apply { containers = portada.trending }
        // The data has 3 trending items.
        assertEquals(3, trending.itemCount)
        val first = row(trending, 0)
        // Rows are numbered with two digits, starting at 01.
        assertEquals("01", first.text(R.id.tNumber))
        assertEquals(portada.trending!![0].article!!.headLine!!.basic, first.text(R.id.tTitulo))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.separator).visibility)
        // The separator shows on row 0 but is hidden on row 2, the last of the three.
        assertEquals(View.INVISIBLE, row(trending, 2).findViewById<View>(R.id.separator).visibility)
    }

    @Test
    fun galleryAndPeopleStripsShowTheirItems() {
        val portada = portada()
        val contents = portada.galeria!![0].gallery!!.contents!!
        val gallery = GalleryAdapter().apply { this.contents = contents }
        assertEquals(contents.size, gallery.itemCount)
        // The gallery row title is the first content's subtitle in upper case.
        assertEquals(contents[0].subtitle!!.uppercase(), row(gallery, 0).text(R.id.galeriaRowTitle))

        val people = PeopleAdapter().apply { articles = portada.people }
        assertEquals(portada.people!!.size, people.itemCount)
        assertEquals(portada.people!![0].article!!.headLine!!.basic, row(people, 0).text(R.id.cronicaTitle))
    }

    @Test
    fun aTapPostsTheArticleForTheMainScreen() {
        val portada = portada()
        val taps = Taps()
        EventBus.getDefault().register(taps)
        // The finally block unregisters the subscriber even if a click throws, so it can't keep
        // collecting events in later tests.
        try {
            row(FeaturedAdapter().apply { containers = portada.noticiasDia }, 0).performClick()
            row(StackedNewsAdapter().apply { containers = portada.noticiasDia2 }, 0).performClick()
        } finally {
            EventBus.getDefault().unregister(taps)
        }
        assertEquals(2, taps.events.size)
        // The featured tap carries the same article object that the front page holds, tagged with
        // the DEL_DIA section.
        assertSame(portada.noticiasDia!![0].article, taps.events[0].article)
        assertEquals(Section.DEL_DIA, taps.events[0].seccion)
        assertNotNull(taps.events[1].article)
    }

    /**
     * The ClassRule starts one server for the whole class; server reads it through the rule on
     * each access.
     */
    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
