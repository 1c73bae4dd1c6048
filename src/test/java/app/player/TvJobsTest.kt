/*
 * Runs the TV tab end to end against a local ContentServer. The app's base and search URLs are
 * pointed at it through system properties, and the tab is opened from an onboarded main screen.
 * List rows are laid out by hand so that view holders exist to tap. Started intents are read from
 * Robolectric's activity shadow and then built, so each hop from a row to its player screen is
 * checked. Background work is waited out by sleeping and draining the main looper, and Dailymotion
 * pages are observed through the recording WebView shadow that the class config installs.
 */
package app.player

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dailymotion.player.android.sdk.DailymotionPlayerTest.LoadRecordingWebView
import com.dortedex.abc.R
import com.dortedex.abc.presentation.activities.main.onboardedMain
import com.dortedex.abc.presentation.utils.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.dortedex.abc.presentation.activities.main.MainActivity
import com.dortedex.abc.presentation.views.tv.DailymotionPlayerArticle
import com.dortedex.abc.presentation.views.tv.JwPlayerArticle
import com.dortedex.abc.presentation.views.tv.TvDailymotionLivePlayerActivity
import com.dortedex.abc.presentation.views.tv.TvLivePlayerActivity
import com.dortedex.abc.presentation.views.tv.TvYTPlayerActivity
import com.jwplayer.pub.view.JWPlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import injection.AppModule
import messages.ReleasePlayerMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ContentServer
import java.io.File
import java.nio.file.Files

/** TV from the main screen: live, the VOD rows, the schedule and the player screens they open. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadRecordingWebView::class])
class TvJobsTest {

    /**
     * Null until serve() runs; stop() shuts down whatever server a test started.
     */
    private var server: ContentServer? = null

    /**
     * The recording shadow keeps its loaded WebViews in a list reached through the class, so it is
     * cleared before each test to keep earlier pages out of the assertions.
     */
    @Before
    fun noPageYet() = LoadRecordingWebView.loaded.clear()

    @After
    fun stop() { server?.stop() }

    /**
     * Starts a server over the given data folder and sets the properties AppModule names for the
     * base and search URLs. Each test calls it before building any activity.
     */
    private fun serve(data: File = File("stubs/server/data")) {
        server = ContentServer(data).start()
        System.setProperty(AppModule.BASE_URL, server!!.url)
        System.setProperty(AppModule.SEARCH_URL, server!!.url + "search")
    }

    /**
     * Twenty rounds of a 50 ms sleep and a main-looper drain, about a second in all, give
     * background loads time to post their results back.
     */
    private fun idle() = repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Selecting the TV item of the bottom navigation opens the TV screen, and idle() lets its data
     * arrive before rows are read.
     */
    private fun tv(): MainActivity {
        val activity = onboardedMain()
        activity.binding.bottomNavigation.selectedItemId = R.id.navigation_tv
        idle()
        return activity
    }

    /**
     * measure(0, 0) passes unspecified specs, and the 1080 by 4000 layout is tall enough for a
     * RecyclerView to bind the rows these tests look up by position.
     */
    private fun <T : View> laidOut(view: T): T = view.apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    /**
     * The !! fails the test at once if the position still has no holder after layout.
     */
    private fun row(recycler: RecyclerView, position: Int) = laidOut(recycler).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Taps the action button in row 0 of the live list, the header, and returns the started
     * intent, or null when nothing was started.
     */
    private fun liveButton(activity: MainActivity): Intent? {
        row(activity.findViewById(R.id.tvLiveRecycler), 0).findViewById<View>(R.id.floatingActionButton).performClick()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Builds the activity class the intent names, with the intent attached, runs it through setup
     * and then waits on its loads. The type argument only casts the result.
     */
    private fun <T : AppCompatActivity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun title(activity: AppCompatActivity) = activity.findViewById<TextView>(R.id.tvPlayerTitle).text.toString()

    /**
     * The first child of the player container, which is the player view the screen added.
     */
    private fun player(activity: AppCompatActivity) = activity.findViewById<ViewGroup>(R.id.tvPlayerContainer).getChildAt(0)

    /** The Dailymotion player was created and loaded its page for the data's player and video. */
    private fun assertDailymotionPage(playerId: String, videoId: String) {
        // The URL is compared with its query removed, and the video parameter is checked on its
        // own, so any other query parameters don't affect the result.
        val page = LoadRecordingWebView.playerPage()
        assertEquals("https://www.dailymotion.com/player/$playerId.html", page.buildUpon().clearQuery().build().toString())
        assertEquals(videoId, page.getQueryParameter("video"))
    }

    /** Taps the related video at [position] under the player; the screen it opens replaces this one. */
    private fun related(activity: AppCompatActivity, position: Int): Intent {
        // A tap on a related video finishes the current screen before the next one starts; the
        // assertion checks that order.
        row(activity.findViewById(R.id.tvPlayerRelated), position).findViewById<View>(R.id.bPlay).performClick()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun liveNowAndTheJwLivePlayer() {
        serve()
        val activity = tv()
        val header = row(activity.findViewById(R.id.tvLiveRecycler), 0)
        // The header shows the current show and the one after it, taken from the server's data.
        assertEquals("ABC Noticias Mediodía", header.findViewById<TextView>(R.id.tvHeaderCurrentShowTitle).text.toString())
        assertEquals("La tarde en ABC", header.findViewById<TextView>(R.id.tvHeaderAfterShowTitle).text.toString())

        // Records the ReleasePlayerMessage values posted while the live screen is built, in order.
        // Registering only around open() keeps out messages from other steps.
        val released = ArrayList<Boolean>()
        val listener = object { @Subscribe fun on(message: ReleasePlayerMessage) { released.add(message.release) } }
        EventBus.getDefault().register(listener)
        val live = open<TvLivePlayerActivity>(liveButton(activity)!!)
        EventBus.getDefault().unregister(listener)
        assertTrue(player(live) is JWPlayerView)
        // Opening the live screen is expected to post release true and then false.
        assertEquals(listOf(true, false), released)
        // The close button finishes the live screen.
        live.findViewById<View>(R.id.tvPlayerClose).performClick()
        assertTrue(live.isFinishing)
    }

    @Test
    fun aDailymotionStreamOpensTheDailymotionLivePlayer() {
        // The server data is copied to a temporary folder so that the streaming file can be
        // replaced by its Dailymotion variant without changing the shared data. The copy is
        // deleted at the end.
        val data = Files.createTempDirectory("tv").toFile()
        File("stubs/server/data").copyRecursively(data)
        File(data, "tv-streaming-dailymotion.json").copyTo(File(data, "tv-streaming.json"), overwrite = true)
        serve(data)
        val live = open<TvDailymotionLivePlayerActivity>(liveButton(tv())!!)
        assertDailymotionPage("xabc1", "x8tvlive")
        // The page asks for fullscreen through the SDK's JavaScript interface; the screen's FullscreenManager takes it.
        val bridge = LoadRecordingWebView.loaded.last().getJavascriptInterface("dmpNativeBridge")
        // Each event is posted in this order as JSON with an event key, through postMessage, which
        // is found by reflection on the interface object's runtime class. idle() runs after each
        // post.
        for (event in listOf("PLAYER_CRITICALPATHREADY", "PLAYER_FULLSCREENREQUESTED")) {
            bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, JSONObject(mapOf("event" to event)).toString())
            idle()
        }
        assertTrue(live.fullscreenManager!!.isFullscreen)
        // Entering fullscreen sends an update command to the page, which shows up among the
        // scripts the recording WebView kept.
        assertTrue(LoadRecordingWebView.loaded.last().scripts.any { it.contains("\"command\":\"update\"") })
        assertEquals(View.GONE, live.findViewById<View>(R.id.tvPlayerTitle).visibility)
        // The first back press only leaves fullscreen and shows the title again; the second one
        // finishes the screen.
        live.onBackPressed()
        assertFalse(live.isFinishing)
        assertEquals(View.VISIBLE, live.findViewById<View>(R.id.tvPlayerTitle).visibility)
        live.onBackPressed()
        assertTrue(live.isFinishing)
        data.deleteRecursively()
    }

    @Test
    fun eachVideoOpensItsPlayerWithItsTitleAndTheSectionsOtherVideos() {
        serve()
        val activity = tv()
        // Row 1 of the live list is the first video section, after the header in row 0.
        val section = row(activity.findViewById(R.id.tvLiveRecycler), 1)
        assertEquals("Videos de ABC TV", section.findViewById<TextView>(R.id.tvSectionTitle).text.toString())
        val videos = section.findViewById<RecyclerView>(R.id.tvSectionRecycler)
        // Taps the first three videos and collects each started intent. The data has one
        // Dailymotion, one JW Player and one YouTube video, in that order.
        val opened = (0..2).map { row(videos, it).findViewById<View>(R.id.bPlay).performClick(); shadowOf(activity).nextStartedActivity }
        assertEquals(listOf(DailymotionPlayerArticle::class.java, JwPlayerArticle::class.java, TvYTPlayerActivity::class.java).map { it.name },
            opened.map { it.component!!.className })

        val dailymotion = open<DailymotionPlayerArticle>(opened[0])
        assertEquals("Entrevista al intendente en el estudio", title(dailymotion))
        assertDailymotionPage("xabc1", "x8tv001")
        // The related list under the player holds 3 items.
        assertEquals(3, dailymotion.findViewById<RecyclerView>(R.id.tvPlayerRelated).adapter!!.itemCount)
        // Related taps chain across player types: item 1 under the Dailymotion video opens the JW
        // screen, and item 2 there opens the YouTube screen.
        val jw = open<JwPlayerArticle>(related(dailymotion, 1))
        assertEquals("Resumen de la fecha del torneo apertura", title(jw))
        assertTrue(player(jw) is JWPlayerView)
        val youtube = open<TvYTPlayerActivity>(related(jw, 2))
        assertEquals("Receta de chipa para las fiestas", title(youtube))
        assertTrue(player(youtube) is YouTubePlayerView)
        assertEquals(JwPlayerArticle::class.java.name, related(youtube, 1).component!!.className)
        // The YouTube screen opened straight from the section sends its first related item to
        // another YouTube screen.
        assertEquals(TvYTPlayerActivity::class.java.name, related(open<TvYTPlayerActivity>(opened[2]), 0).component!!.className)
    }

    @Test
    fun eachScheduleDayTabListsThatDaysProgrammesWithTheirStartTimes() {
        serve()
        val root = tv().supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.requireView()
        // Tab 1 of the TV screen is the schedule; idle() lets its pager fill.
        root.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.view.performClick()
        idle()
        val days = root.findViewById<TabLayout>(R.id.tvScheduleTab)
        val pages = root.findViewById<ViewPager>(R.id.tvSchedulePager).adapter as TabPagerAdapter
        // The expected rows come from the same JSON file the server sends: the first entry of the
        // grilla array, keyed by lowercase day names without accents.
        val grilla = JsonParser.parseString(File("stubs/server/data/tv-grilla.json").readText()).asJsonObject["grilla"].asJsonArray[0].asJsonObject
        val names = listOf("lunes", "martes", "miercoles", "jueves", "viernes", "sabado", "domingo")
        // The day tabs show capitalised names from Monday to Sunday, in the same order as the
        // names list.
        assertEquals(listOf("Lunes", "Martes", "Miercoles", "Jueves", "Viernes", "Sabado", "Domingo"), (0..6).map { days.getTabAt(it)!!.text.toString() })
        for ((index, name) in names.withIndex()) {
            days.getTabAt(index)!!.view.performClick()
            idle()
            // The adapter keeps one fragment per day, at the same index as the tab.
            val rows = pages.fragments[index].requireView().findViewById<RecyclerView>(R.id.tvScheduleDayRecycler)
            val shown = (0 until rows.adapter!!.itemCount).map { position ->
                row(rows, position).let { listOf(it.findViewById<TextView>(R.id.tvScheduleTime), it.findViewById<TextView>(R.id.tvScheduleShowName)) }
                    .map { it.text.toString() }
            }
            // Each day's rows must equal that day's entries in file order, as pairs of inicio and
            // descripcion, so the count, the order and the text are all checked.
            assertEquals(grilla[name].asJsonObject.entrySet().map { (_, p) -> listOf("inicio", "descripcion").map { p.asJsonObject[it].asString } }, shown)
        }
    }

    @Test
    fun withoutAStreamTheLiveButtonOpensNothing() {
        val data = Files.createTempDirectory("tv").toFile()
        File("stubs/server/data").copyRecursively(data)
        // Without the streaming file the server has no stream data to send, and the live button is
        // expected to start nothing.
        File(data, "tv-streaming.json").delete()
        serve(data)
        assertNull(liveButton(tv()))
        data.deleteRecursively()
    }

    @Test
    fun aYouTubeRowLoadsItsVideoOnceThePlayerPageIsReady() {
        serve()
        val activity = tv()
        row(row(activity.findViewById(R.id.tvLiveRecycler), 1).findViewById(R.id.tvSectionRecycler), 2).findViewById<View>(R.id.bPlay).performClick()
        val screen = open<TvYTPlayerActivity>(shadowOf(activity).nextStartedActivity)
        // The library waits for the phone to report a network before it loads its IFrame page.
        val connectivity = screen.getSystemService(ConnectivityManager::class.java)
        // networkCallbacks lists every callback registered with the shadow ConnectivityManager,
        // and each one is told the active network is available.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        idle()
        // The page is the first WebView found in the screen's view tree.
        val page = shadowOf(webView(screen.window.decorView)!!)
        // The base URL given to loadDataWithBaseURL shows that the IFrame page was loaded with a
        // YouTube origin.
        assertEquals("https://www.youtube.com", page.lastLoadDataWithBaseURL.baseUrl)
        val bridge = page.getJavascriptInterface("YouTubePlayerBridge")
        // Calling the API-ready method and then the ready method by reflection plays the page's
        // side of the handshake. The load call is only expected after both.
        bridge.javaClass.getMethod("sendYouTubeIFrameAPIReady").invoke(bridge)
        bridge.javaClass.getMethod("sendReady").invoke(bridge)
        idle()
        // The load call may show up as the last loaded URL or as evaluated script, so both are
        // searched in one string.
        assertTrue("${page.lastLoadedUrl} ${page.lastEvaluatedJavascript}".contains("loadVideo('yTv003abcde'"))
    }

    /**
     * Depth-first search over the children, returning the first WebView met, or null when the tree
     * has none.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun withTheApiFailingTheTvScreenStaysEmpty() {
        serve()
        // With the server failing its requests, the live list is expected to end up with no items.
        server!!.failing = true
        assertEquals(0, tv().findViewById<RecyclerView>(R.id.tvLiveRecycler).adapter!!.itemCount)
    }
}
