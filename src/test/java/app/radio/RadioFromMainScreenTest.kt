/*
 * Drives MainActivity from its bottom navigation into the AM and FM sections under Robolectric,
 * against one content server that the class rule starts for the whole class, and checks what the
 * screens show and which services and activities they start. Live-play tests pop the service
 * intent that the screen issued and build the real service from it, so the service reads exactly
 * the extras the screen wrote. Each of those tests destroys its service controller in a finally
 * block. idle advances the main looper while also sleeping in real time, so background loads and
 * the player can finish before the assertions run.
 */
package app.radio

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.calrinia.FmRootFragment
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.AmStreaming
import com.dortedex.abc.domain.models.FmStreaming
import com.dortedex.abc.presentation.activities.main.MainActivity
import com.dortedex.abc.presentation.activities.main.onboardedMain
import com.dortedex.abc.presentation.views.cardinal_am.AmArticlePlayer
import com.dortedex.abc.presentation.views.cardinal_fm.FmArticleActivity
import com.dortedex.abc.services.CancelAudioServiceIntent
import com.dortedex.abc.services.LiveAudioAmService
import com.dortedex.abc.services.LiveAudioFmService
import com.dortedex.abc.utils.PhotoViewZoom
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.util.Calendar
import messages.NowPlayingMessage
import messages.StreamType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ContentServerRule

/** The AM and FM sections as a user reaches them from the main screen's bottom navigation. */
@RunWith(RobolectricTestRunner::class)
class RadioFromMainScreenTest {

    /**
     * Keeps every NowPlayingMessage posted on the default EventBus while it is registered, so a
     * test can check both how many were posted and what they carried.
     */
    class NowPlaying {
        val messages = mutableListOf<NowPlayingMessage>()
        @Subscribe
        fun on(message: NowPlayingMessage) { messages += message }
    }

    /**
     * Runs at most 50 rounds. Each round moves the main looper's clock on by 20 ms and then sleeps
     * 20 ms of real time, so delayed main-thread work and other threads both progress. The done
     * condition is checked before each round and ends the wait early. With the default condition
     * all 50 rounds run, about one second each of looper time and real time. If the condition
     * never holds the helper just returns, and the caller's own assertion reports the failure.
     */
    private fun idle(done: () -> Boolean = { false }) {
        for (i in 0 until 50) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * onboardedMain supplies a MainActivity. Changing the selected navigation item switches the
     * section, and idle gives the section's fragments time to load their content from the server.
     */
    private fun open(item: Int): MainActivity {
        val activity = onboardedMain()
        activity.binding.bottomNavigation.selectedItemId = item
        idle()
        return activity
    }

    /**
     * A plain findViewById typed to the caller's view class; where an id occurs more than once, it
     * returns the first match in the hierarchy.
     */
    private fun <T : View> MainActivity.first(id: Int): T = findViewById(id)

    @Test
    fun amLivePlayStartsTheServiceWithTheApiStream() {
        val activity = open(R.id.navigation_am)
        assertEquals("A la gran 7:30", activity.first<TextView>(R.id.amShowName).text.toString())
        activity.first<View>(R.id.amLivePlay).performClick()
        // A click does not really start the service in Robolectric. nextStartedService pops the
        // intent the screen issued, or returns null if none was issued.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(LiveAudioAmService::class.java.name, intent.component!!.className)
        val stream = intent.getParcelableExtra<AmStreaming>("am_streaming")!!
        // The stream must come from the local content server's /stream/am path. The first argument
        // prints the actual URL if the check fails.
        assertTrue(stream.url, stream.url.startsWith("http://127.0.0.1:") && stream.url.endsWith("/stream/am"))

        // The subscriber is registered before the service is built, so the message the service
        // posts while it starts is captured.
        val posted = NowPlaying().also { EventBus.getDefault().register(it) }
        // Runs onCreate and then onStartCommand (flags 0, start id 1) with the intent the screen
        // produced.
        val controller = Robolectric.buildService(LiveAudioAmService::class.java, intent).create().startCommand(0, 1)
        try {
            val service = controller.get()
            assertTrue(service.player!!.playWhenReady)
            val player = service.player!!
            // Either buffered-and-ready or ended at the end of the short local stream counts as a
            // successful load, as long as no player error is set.
            idle { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED }
            assertTrue(player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED)
            assertEquals(null, player.playerError)
            assertEquals(1068, shadowOf(service).lastForegroundNotificationId)
            // single() fails on zero or several messages, so starting the service must have posted
            // exactly one, tagged AM, carrying the show name the screen displayed.
            assertEquals(StreamType.AM, posted.messages.single().type)
            assertEquals("A la gran 7:30", posted.messages.single().showName)
        } finally {
            // EventBus.getDefault() is shared across the process, so the subscriber is removed
            // even when an assertion fails; otherwise it would keep collecting in later tests.
            EventBus.getDefault().unregister(posted)
            controller.destroy()
        }
    }

    @Test
    fun amClipOpensThePlayerWithItsSection() {
        val activity = open(R.id.navigation_am)
        val feed = activity.first<RecyclerView>(R.id.amLiveRecycler)
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // each list is scrolled and idled before its holder is read.
        feed.scrollToPosition(1)
        idle()
        // Row 1 of the AM feed holds its own list of clips, and the third clip (index 2) is the
        // one played.
        val clips = feed.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.amFeedSectionRecycler)
        clips.scrollToPosition(2)
        idle()
        clips.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.playButton).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AmArticlePlayer::class.java.name, intent.component!!.className)
        // setup() takes the player activity through create, start and resume, using the intent the
        // clip's click produced.
        val player = Robolectric.buildActivity(AmArticlePlayer::class.java, intent).setup().get()
        assertEquals("Entrevista: qué esperar de la temporada de lluvias", player.binding.title.text.toString())
        // The web view loads a SoundCloud widget URL built from the clip's track, and its last
        // parameter asks the widget to start playing at once.
        assertTrue(shadowOf(player.binding.webView).lastLoadedUrl.startsWith("https://w.soundcloud.com/player/?url=https%3A//api.soundcloud.com/tracks/1068"))
        assertTrue(shadowOf(player.binding.webView).lastLoadedUrl.endsWith("&auto_play=true"))
        // The player lists the 5 entries of the section the clip came from.
        assertEquals(5, player.binding.recycler.adapter!!.itemCount)
    }

    @Test
    fun amScheduleHasADayPerTabAndOpensOnToday() {
        val activity = open(R.id.navigation_am)
        // The AM section reuses the FM schedule's tab and pager ids.
        val tabs = activity.first<TabLayout>(R.id.fmScheduleTab)
        assertEquals(7, tabs.tabCount)
        assertEquals("Domingo", tabs.getTabAt(0)!!.text)
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, and tab 0 is Domingo, so subtracting 1
        // gives today's tab. On a Wednesday (4), for example, the pager must be on page 3.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1, activity.first<ViewPager>(R.id.fmSchedulePager).currentItem)
        assertTrue(activity.first<RecyclerView>(R.id.radioScheduleRecycler).adapter!!.itemCount > 0)
    }

    @Test
    fun fmLivePlayStartsTheServiceWithTheApiStream() {
        val activity = open(R.id.navigation_fm)
        activity.first<View>(R.id.fmLivePlayButton).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(LiveAudioFmService::class.java.name, intent.component!!.className)
        assertTrue(intent.getParcelableExtra<FmStreaming>("fm_streaming")!!.url.endsWith("/stream/fm"))
        // The FM screen also sets playOrPause to true in the intent that starts the service.
        assertTrue(intent.getBooleanExtra("playOrPause", false))
        val controller = Robolectric.buildService(LiveAudioFmService::class.java, intent).create().startCommand(0, 1)
        try {
            val player = controller.get().player!!
            idle { player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED }
            assertTrue(player.playbackState == Player.STATE_READY || player.playbackState == Player.STATE_ENDED)
            assertEquals(null, player.playerError)
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun fmArticleFromTheFeedShowsRelatedAndZoomsItsImage() {
        val activity = open(R.id.navigation_fm)
        val recycler = activity.first<RecyclerView>(R.id.recycler)
        recycler.scrollToPosition(2)
        idle()
        // Here the whole row is clicked, not a button inside it, to open the article.
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FmArticleActivity::class.java.name, intent.component!!.className)
        val article = Robolectric.buildActivity(FmArticleActivity::class.java, intent).setup().get()
        val related = article.findViewById<RecyclerView>(R.id.fmArticleRelated).adapter!!
        assertTrue(related.itemCount > 0)
        // Tapping the article's image must open PhotoViewZoom.
        article.findViewById<View>(R.id.fmArticleImage).performClick()
        assertEquals(PhotoViewZoom::class.java.name, shadowOf(article).nextStartedActivity.component!!.className)
    }

    @Test
    fun amServiceStopsOnPermanentAudioFocusLossOnly() {
        // The intent is built by hand with the same extras the AM screen sets, so the service runs
        // here without any screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveAudioAmService::class.java)
            .putExtra("playOrPause", true).putExtra("am_streaming", AmStreaming(server.url + "stream/am"))
        val controller = Robolectric.buildService(LiveAudioAmService::class.java, intent).create().startCommand(0, 1)
        try {
            val service = controller.get()
            // A transient focus loss must leave the service running; only the permanent loss two
            // lines below makes it call stopSelf.
            service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
            assertFalse(shadowOf(service).isStoppedBySelf)
            service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
            assertTrue(shadowOf(service).isStoppedBySelf)
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun amApiErrorLeavesTheLiveTabEmpty() {
        // failing makes the shared server reject requests. It is reset in finally because every
        // later test in the class uses the same server.
        server.failing = true
        try {
            val activity = open(R.id.navigation_am)
            // When the API fails, the live feed still has exactly one row, and the show name stays
            // empty.
            assertEquals(1, activity.first<RecyclerView>(R.id.amLiveRecycler).adapter!!.itemCount)
            assertEquals("", activity.first<TextView>(R.id.amShowName).text.toString())
            activity.first<View>(R.id.amLivePlay).performClick()
            // With no stream loaded, tapping play starts no service at all.
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
        } finally {
            server.failing = false
        }
    }

    @Test
    fun fmScheduleHasADayPerTab() {
        val activity = open(R.id.navigation_fm)
        // single throws unless exactly one FmRootFragment is attached to the activity.
        val root = activity.supportFragmentManager.fragments.single { it is FmRootFragment } as FmRootFragment
        // The outer tab 1 of the FM root switches to the schedule. Inside the schedule, tab 1 is
        // Monday, because tab 0 is Domingo.
        root.binding.tabs.getTabAt(1)!!.view.performClick()
        idle()
        val tabs = root.requireView().findViewById<TabLayout>(R.id.fmScheduleTab)
        assertEquals(7, tabs.tabCount)
        tabs.getTabAt(1)!!.view.performClick()
        idle()
        val pager = root.requireView().findViewById<ViewPager>(R.id.fmSchedulePager)
        // instantiateItem hands back the fragment for page 1, which the pager already created
        // after the tab click. Its list must hold the 2 shows the server gives for that day.
        val monday = pager.adapter!!.instantiateItem(pager, 1) as Fragment
        assertEquals(2, monday.requireView().findViewById<RecyclerView>(R.id.radioScheduleRecycler).adapter!!.itemCount)
    }

    @Test
    fun footerShowsThePlayingStationAndTogglesAndStopsIt() {
        val activity = open(R.id.navigation_am)
        activity.first<View>(R.id.amLivePlay).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val controller = Robolectric.buildService(LiveAudioAmService::class.java, intent).create().startCommand(0, 1)
        try {
            val service = controller.get()
            // Once the AM service is running, the footer names the station "ABC Cardinal".
            assertEquals("ABC Cardinal", activity.binding.playerTitle.text.toString())
            activity.binding.btnPlay.performClick()
            assertFalse(service.player!!.playWhenReady)
            // Each lookup's default is the opposite of the expected value, so a missing is_play
            // key fails the check instead of passing by chance.
            assertFalse(activity.sharedPref.getBoolean(activity.getString(R.string.is_play), true))
            activity.binding.btnPlay.performClick()
            assertTrue(service.player!!.playWhenReady)
            assertTrue(activity.sharedPref.getBoolean(activity.getString(R.string.is_play), false))
            // After play resumes, the footer button must show the pause icon.
            assertEquals(R.drawable.ic_pause, shadowOf(activity.binding.btnPlay.drawable).createdFromResId)
            // The footer's stop button must make the running service stop itself.
            activity.binding.btnStop.performClick()
            assertTrue(shadowOf(service).isStoppedBySelf)
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun footerPauseOfFmKeepsTheFmFlag() {
        val activity = open(R.id.navigation_fm)
        activity.first<View>(R.id.fmLivePlayButton).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val controller = Robolectric.buildService(LiveAudioFmService::class.java, intent).create().startCommand(0, 1)
        try {
            assertEquals("ABC FM", activity.binding.playerTitle.text.toString())
            activity.binding.btnPlay.performClick()
            assertFalse(controller.get().player!!.playWhenReady)
            assertFalse(activity.sharedPref.getBoolean(activity.getString(R.string.is_play), true))
            // Pausing from the footer clears is_play but must leave is_fm_play true, so the FM
            // service stays marked as the one in use.
            assertTrue(activity.sharedPref.getBoolean(activity.getString(R.string.is_fm_play), false))
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun notificationCancelStopsTheFmService() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveAudioFmService::class.java)
            .putExtra("playOrPause", true).putExtra("fm_streaming", FmStreaming(server.url + "stream/fm"))
        val controller = Robolectric.buildService(LiveAudioFmService::class.java, intent).create().startCommand(0, 1)
        try {
            // The FM service runs from a hand-built intent. Starting CancelAudioServiceIntent with
            // the "cancelIt" action must then make it stop itself. idle waits for that because the
            // stop may arrive asynchronously.
            Robolectric.buildService(CancelAudioServiceIntent::class.java, Intent("cancelIt")).create().startCommand(0, 1)
            idle { shadowOf(controller.get()).isStoppedBySelf }
            assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        } finally {
            controller.destroy()
        }
    }

    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
