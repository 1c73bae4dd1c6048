/*
 * Runs the news side of the app from an onboarded MainActivity against a server shared by the
 * class. It covers the front page and its cache, section paging, curated tabs, a full article and
 * the screens it opens, search, and the weather and quotes sheet. Background loads are awaited
 * with waitFor, which polls while draining the main looper and fails if the condition never holds.
 * Started intents are taken from Robolectric's shadows and built, so each screen is checked as
 * opened. Tests that set the server's failing flag rely on serverWorks() to clear it.
 */
package app.portada

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.content.blocks.BlockquoteViewHolder
import app.content.blocks.ContentAdapter
import app.content.blocks.MultimediaViewHolder
import app.content.blocks.TextViewHolder
import app.frontpage.CuradosSectionFragment
import app.home.CotiClimaSheet
import app.repository.CoverRepository
import com.dailymotion.player.android.sdk.DailymotionPlayerTest.LoadRecordingWebView
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.di.AppComponent2
import com.dortedex.abc.domain.models.ContentContainer
import com.dortedex.abc.domain.models.LocalCache
import com.dortedex.abc.presentation.activities.main.MainActivity
import com.dortedex.abc.presentation.activities.main.onboardedMain
import com.dortedex.abc.presentation.views.portada_digital.internas.DigitalArticleActivity
import com.dortedex.abc.presentation.views.portada_digital.internas.EditorialActivity
import com.dortedex.abc.presentation.views.tv.DailymotionPlayerArticle
import com.dortedex.abc.utils.PhotoViewZoom
import com.dortedex.abc.utils.ZoomImageView
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ContentServerRule

/** The front page's jobs from the main screen: its tabs, an article and what it opens, search, the weather sheet. */
@RunWith(RobolectricTestRunner::class)
class NewsJourneysTest {

    @After
    fun serverWorks() {
        // Runs after every test, so a failure in the middle of a test can't leave later tests with
        // a failing server.
        server.failing = false
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls every 20 ms, draining the main looper each time so posted results are delivered, until
     * done() holds or millis pass. The last check turns a timeout into a failure with its message.
     */
    private fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
        assertTrue("waited in vain", done())
    }

    private fun main(): MainActivity = onboardedMain().also { idle() }

    /**
     * Lays the list out 1080 by 40000 so that even distant rows have holders; the !! fails the
     * test if the position still has none.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1080, 40000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Taps the tab at index in DigitalRootFragment and drains the looper so the tab's fragment is
     * attached before it is searched for.
     */
    private fun MainActivity.tab(index: Int): DigitalRootFragment {
        val root = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as DigitalRootFragment
        root.tabs.getTabAt(index)!!.view.performClick()
        idle()
        return root
    }

    private fun frontPage(activity: MainActivity): PortadaDigitalFragment {
        val page = activity.tab(0).childFragmentManager.fragments.filterIsInstance<PortadaDigitalFragment>().first()
        // Featured rows arriving is the sign that the front page has loaded.
        waitFor { page.featuredAdapter.itemCount > 0 }
        return page
    }

    /** Nacionales' first article (every block type) opened from its row, as the main screen starts it. */
    private fun openFromSection(activity: MainActivity): DigitalArticleActivity {
        // Loads the front page before switching tabs. The first row's click starts the article,
        // which is then built from that intent and drained.
        frontPage(activity)
        val seccion = activity.tab(1).childFragmentManager.fragments.filterIsInstance<SeccionFragment>().first()
        waitFor { seccion.adapter.items.isNotEmpty() }
        seccion.requireView().findViewById<RecyclerView>(R.id.seccionRecycler).row(0).performClick()
        idle()
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(DigitalArticleActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun started(activity: android.app.Activity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun frontPageFillsItsListsFromTheApiAndItsCacheAndPullToRefreshReloads() {
        val page = frontPage(main())
        assertEquals(3, page.featuredAdapter.itemCount)
        assertEquals(2, page.dayDigitalAdapter.itemCount)
        assertEquals(3, page.trendingAdapter.itemCount)
        assertEquals(3, page.galleryAdapter.itemCount)
        assertEquals(1, page.binding.peopleRecycler.adapter!!.itemCount)
        assertEquals("Editorial: un presupuesto para crecer", page.binding.titleView.text.toString())
        // The loaded front page must also be cached in Realm under the key portada.
        assertNotNull(Realm.getDefaultInstance().where(LocalCache::class.java).equalTo("key", "portada").findFirst()!!.portada)

        // skip(1) drops the value the subject already holds, so only the refresh's emission is
        // counted.
        val emitted = page.portadaViewModel.repository.portadaSubject.skip(1).test()
        page.binding.swipeRefresh.isRefreshing = true
        // SwipeRefreshLayout keeps its refresh listener in the private mListener field. Reading it
        // by reflection and calling onRefresh acts like a pull without any touch events.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(page.binding.swipeRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Done once the subject has emitted again and the page has cleared the refreshing flag set
        // above.
        waitFor { emitted.valueCount() > 0 && !page.binding.swipeRefresh.isRefreshing }
    }

    @Test
    fun theCachedFrontPageShowsWhenTheApiFailsAndNothingWithoutIt() {
        // Each CoverRepository below loads by itself when built, using the same API client.
        val api = (AbcApp.instance.appComponent as AppComponent2).api()
        server.failing = true
        val miss = CoverRepository(api)
        // The absence of a value can't be waited for, so half a second is given for an answer that
        // should not come.
        Thread.sleep(500)
        assertFalse(miss.portadaSubject.hasValue())

        server.failing = false
        // A successful fetch gives the next repository a page to fall back on.
        val fetched = CoverRepository(api)
        waitFor { fetched.portadaSubject.hasValue() }
        server.failing = true
        // This repository is built while the server fails, and is still expected to get the page
        // with its 3 day-news items.
        val hit = CoverRepository(api)
        waitFor { hit.portadaSubject.hasValue() }
        assertEquals(3, hit.portadaSubject.value!!.noticiasDia!!.size)
    }

    @Test
    fun aSectionTabLoadsTheNextPageFromItsLastRowUntilTheEnd() {
        val activity = main()
        val seccion = activity.tab(1).childFragmentManager.fragments.filterIsInstance<SeccionFragment>().first()
        waitFor { seccion.adapter.items.isNotEmpty() }
        // The first page has 30 items.
        assertEquals(30, seccion.adapter.items.size)
        val list = seccion.requireView().findViewById<RecyclerView>(R.id.seccionRecycler)
        // Tapping load more on the last row fetches the next page, which adds 3 items to reach 33.
        list.row(seccion.adapter.itemCount - 1).findViewById<View>(R.id.bLoadMore).performClick()
        waitFor { seccion.adapter.items.size > 30 }
        assertEquals(33, seccion.adapter.items.size)

        list.row(seccion.adapter.itemCount - 1).findViewById<View>(R.id.bLoadMore).performClick()
        // There is no change to wait for, so a fixed wait and a drain check that the second tap
        // adds nothing once the data has ended.
        Thread.sleep(500)
        idle()
        assertEquals(33, seccion.adapter.items.size)
    }

    @Test
    fun curatedTabsShowNewsAndAGalleryStripWithItsIndicator() {
        val activity = main()
        // Tabs 2 and 4 hold the two curated sections, found by their SECCION argument.
        for (index in listOf(2, 4)) {
            val curados = activity.tab(index).childFragmentManager.fragments.filterIsInstance<CuradosSectionFragment>()
                .first { it.arguments!!.getString("SECCION") == if (index == 2) "/deportes" else "/espectaculos" }
            // Waits for a bound first news row and a non-empty gallery strip.
            waitFor { curados.newsRecycler.findViewHolderForAdapterPosition(0) != null && curados.galeriaAdapter.itemCount > 0 }
            // On the start's small screen the first news row shows below the strip.
            val row = curados.newsRecycler.getChildAt(0)
            assertTrue(row.height > 0 && curados.newsRecycler.top + row.top < curados.requireView().height)
            assertEquals(View.VISIBLE, curados.galeriaRecyclerContainer.visibility)
            // The indicator has one child per gallery item.
            assertEquals(curados.galeriaAdapter.itemCount, curados.galeriaIndicator.childCount)
        }
    }

    @Test
    fun anArticleShowsItsHeaderEveryBlockTypeAndRelatedThenSharesAndGoesBack() {
        val article = openFromSection(main())
        assertEquals("El Gobierno presenta el plan de obras viales para 2027", article.findViewById<TextView>(R.id.articleTitle).text.toString())
        assertEquals("NACIONALES", article.findViewById<TextView>(R.id.articleSection).text.toString())
        assertEquals("17/12/2026 - 11:00", article.findViewById<TextView>(R.id.articleTime).text.toString())
        assertEquals("Diario Ejemplo", article.findViewById<TextView>(R.id.articleMainImageCredit).text.toString())

        val blocks = article.findViewById<RecyclerView>(R.id.articleContentRecycler)
        val adapter = blocks.adapter as ContentAdapter
        val types = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        // View types in block order as ContentAdapter assigns them; the next line checks that
        // position 11, typed -1, is still bound by a TextViewHolder.
        assertEquals(listOf(0, 3, 1, 8, 7, 6, 5, 2, 9, 4, 4, -1, 0), types)
        assertTrue(blocks.findViewHolderForAdapterPosition(11) is TextViewHolder)
        // Position 9 is a JW video block whose player playlist holds the MP4 file.
        val video = blocks.findViewHolderForAdapterPosition(9) as MultimediaViewHolder
        assertEquals("https://content.jwplatform.com/videos/Ab12Cd34.mp4", video.playerView.getPlayer()!!.getPlaylistItem(0).file)
        val audio = blocks.findViewHolderForAdapterPosition(10) as MultimediaViewHolder
        // Position 10 is an audio block: the player is hidden and the audio plays in a WebView.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(audio.playerView.visibility, audio.audioWebView.visibility))
        // The audio address is matched in its percent-encoded form inside the WebView's URL.
        assertTrue(shadowOf(audio.audioWebView).lastLoadedUrl.contains("url=https%3A//soundcloud.com/diario-ejemplo/plan-de-obras&"))
        // The table block at position 4 has 2 rows once one row is left out of its child count.
        assertEquals(2, blocks.row(4).findViewById<android.widget.TableLayout>(R.id.tableLayout).let { it.childCount - 1 })

        // The related strip shows with 2 articles.
        assertEquals(View.VISIBLE, article.findViewById<View>(R.id.relacionadosContainer).visibility)
        assertEquals(2, article.findViewById<RecyclerView>(R.id.articleRelacionadosRecycler).adapter!!.itemCount)

        // Share starts a chooser intent, and the back button finishes the article.
        article.findViewById<View>(R.id.bShare).performClick()
        assertEquals(Intent.ACTION_CHOOSER, started(article).action)
        article.findViewById<View>(R.id.backButton).performClick()
        assertTrue(article.isFinishing)
    }

    @Test
    fun aQuoteWithoutNestedTextBindsEmpty() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A quote container with no nested content; binding must not fail and leaves the text
        // empty.
        val adapter = ContentAdapter().apply { context = activity; contents = arrayOf(ContentContainer().apply { type = "quote" }) }
        val holder = adapter.createViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        assertEquals("", (holder as BlockquoteViewHolder).blockquoteText.text.toString())
    }

    @Test
    fun theEditorialOpensFromItsButton() {
        val activity = main()
        // The front page's button starts the editorial, which is built from the started intent.
        frontPage(activity).binding.button.performClick()
        val editorial = Robolectric.buildActivity(EditorialActivity::class.java, started(activity)).setup().get()
        assertEquals("Editorial: un presupuesto para crecer", editorial.findViewById<TextView>(R.id.editorialTitle).text.toString())
        // The editorial shows 2 content blocks.
        assertEquals(2, editorial.findViewById<RecyclerView>(R.id.editorialContentRecycler).adapter!!.itemCount)
    }

    @Test
    @Config(shadows = [LoadRecordingWebView::class])
    fun theMainImageOpensTheZoomViewerAndTheDailymotionBlockItsPlayer() {
        val article = openFromSection(main())
        article.findViewById<View>(R.id.articleMainImage).performClick()
        val zoom = started(article)
        assertEquals(PhotoViewZoom::class.java.name, zoom.component!!.className)
        // The zoom extra, keyed by a string resource, carries the main image's address.
        assertTrue(zoom.getStringExtra(article.getString(R.string.image_zoom))!!.endsWith("/img/nac-001.png"))
        // The viewer pans only when zoomed; its close button returns.
        val viewer = Robolectric.buildActivity(PhotoViewZoom::class.java, zoom).setup().get()
        val image = viewer.findViewById<ZoomImageView>(R.id.zoomImage)
        // A drag made at scale 1 leaves the scale and the translation unchanged.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60f, 60f, 0))
        assertEquals(1f, image.zoom.scale)
        assertEquals(0f, image.translationX)
        // The close button finishes the viewer.
        viewer.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(viewer.isFinishing)

        val blocks = article.findViewById<RecyclerView>(R.id.articleContentRecycler)
        // Block 8 is the Dailymotion embed; tapping its play overlay starts the Dailymotion
        // article screen.
        blocks.row(8).findViewById<View>(R.id.videoPlayOverlayEmbedded).performClick()
        val video = started(article)
        assertEquals(DailymotionPlayerArticle::class.java.name, video.component!!.className)
        // Earlier loads are cleared so playerPage() sees only this screen's page.
        LoadRecordingWebView.loaded.clear()
        Robolectric.buildActivity(DailymotionPlayerArticle::class.java, video).setup()
        idle()
        val page = LoadRecordingWebView.playerPage()
        // The page must be the player page for this player id, with the block's video as its video
        // parameter.
        assertEquals("https://www.dailymotion.com/player/x1j99g.html", page.buildUpon().clearQuery().build().toString())
        assertEquals("x8abcd1", page.getQueryParameter("video"))
    }

    @Test
    fun searchListsPagesAndOpensResultsAndShowsNothingWithoutMatches() {
        val activity = main()
        // Expanding and focusing the search view puts the search fragment in the main container.
        activity.binding.searchView.isIconified = false
        activity.binding.searchView.requestFocus()
        idle()
        val fragment = activity.searchFragment!!
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) === fragment)

        activity.binding.searchView.setQuery("centro de salud", false)
        // The first page has 10 results; the list is laid out through row 9 before load more
        // fetches 10 more.
        waitFor { fragment.searchAdapter.items.size == 10 }
        fragment.searchQueryRecycler.row(9)
        fragment.loadMoreBtn.performClick()
        waitFor { fragment.searchAdapter.items.size == 20 }

        // An empty query is sent too; the stand-in answers it with an error, so nothing is posted and the list stays.
        activity.binding.searchView.setQuery("", false)
        // There is no change to wait for, so a fixed wait and a drain check that the 20 items
        // stay.
        Thread.sleep(500)
        idle()
        assertEquals(20, fragment.searchAdapter.items.size)

        fragment.searchQueryRecycler.row(0).performClick()
        // The result's start is looked for on the application's shadow, not the activity's.
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(DigitalArticleActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        activity.binding.searchView.setQuery("criquet", false)
        // A query with no matches empties the list and hides the progress bar, and the view
        // model's result has no first item.
        waitFor { fragment.searchAdapter.items.isEmpty() && fragment.progressBar.visibility == View.GONE }
        assertNull(activity.mainActivityViewModel.searchResult.value?.items?.firstOrNull())
    }

    @Test
    fun theHeaderButtonOpensTheWeatherAndQuotesSheet() {
        val activity = main()
        // The header weather button opens exactly one CotiClimaSheet.
        activity.binding.btnClima.performClick()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<CotiClimaSheet>().single()
        // The sheet is filled once 4 quotes and some weekly temperatures are loaded, and then the
        // weather icon has a drawable.
        waitFor { sheet.cotizacionAdapter.itemCount == 4 && sheet.weekTempAdapter.itemCount > 0 }
        waitFor { sheet.binding!!.imgTemp.drawable != null }
    }

    /**
     * One server serves the whole class; serverWorks() resets its failing flag after each test.
     */
    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
