/*
 * Binds rows of a SectionRowAdapter built from one two-article section and checks what they show
 * and emit. The first row must show its headline, and a tap on either its play button or the row
 * itself must emit a selection holding that article and the section itself. The second row's date,
 * "ayer", is not a timestamp, so its time text must stay empty.
 */
package app.am

import android.widget.FrameLayout
import android.widget.TextView
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.AmFeedSectionv2
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.HeadLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SectionRowAdapterTest {

    private fun article(title: String, date: String?) = Article().apply {
        headLine = HeadLine().apply { basic = title }
        displayDate = date
    }

    /**
     * Row 0 has an ISO-8601 UTC date and row 1 a date string that is not one, so the tests can
     * bind one of each.
     */
    private val section = AmFeedSectionv2("notas", listOf(article("El dólar cierra la semana en baja", "2026-12-17T09:30:00Z"), article("Sin fecha", "ayer")))

    private fun bound(adapter: SectionRowAdapter, position: Int): FeedRowHolder {
        // The parent's context carries the app theme, so the row layout inflates with the app's
        // styles.
        val parent = FrameLayout(RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) })
        val holder = adapter.onCreateViewHolder(parent, 0) as FeedRowHolder
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun aRowShowsTheClipAndBothTapsSelectItWithItsSection() {
        val adapter = SectionRowAdapter(section)
        val selections = adapter.clicks.test()
        val holder = bound(adapter, 0)
        assertEquals(2, adapter.itemCount)
        assertEquals("El dólar cierra la semana en baja", holder.rootView.findViewById<TextView>(R.id.articleTitle).text.toString())
        holder.playButton.performClick()
        holder.constraintLayout.performClick()
        // Two taps give two selections, so each tap emits on its own.
        assertEquals(2, selections.valueCount())
        selections.values().forEach {
            assertSame(section.articles!![0], it.article)
            assertSame(section, it.section)
        }
    }

    @Test
    fun aDateThatDoesNotParseLeavesTheTimeBlank() {
        val holder = bound(SectionRowAdapter(section), 1)
        assertEquals("", holder.rootView.findViewById<TextView>(R.id.articleTime).text.toString())
    }
}
