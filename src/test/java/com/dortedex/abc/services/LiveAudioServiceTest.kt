/*
 * Checks the live radio services under Robolectric. The FM service is started with a stream
 * fetched through the app's repository from the content server, and the AM service with a default
 * AmStreaming. Each test builds the service from an intent, runs create and one start command, and
 * inspects the player, media source, foreground notification and shared preferences. The
 * controller is destroyed in finally, so the player is released even when an assertion fails. All
 * talk with the services goes through the default EventBus: tests post toggle, release and stop
 * messages, and a registered Posted collects what the services post.
 */
package com.dortedex.abc.services

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.dortedex.abc.R
import com.dortedex.abc.app.AbcApp
import com.dortedex.abc.domain.models.AmStreaming
import com.dortedex.abc.domain.models.FmStreaming
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import messages.NowPlayingMessage
import messages.PlaybackToggleMessage
import messages.ReleasePlayerMessage
import messages.StopServiceMessage
import messages.StreamType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServerRule

@RunWith(RobolectricTestRunner::class)
class LiveAudioServiceTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val prefs get() = context.getSharedPreferences(context.getString(R.string.abc_pref), Context.MODE_PRIVATE)

    class Posted {
        val nowPlaying = mutableListOf<NowPlayingMessage>()
        val toggles = mutableListOf<PlaybackToggleMessage>()

        @Subscribe
        fun on(message: NowPlayingMessage) { nowPlaying += message }

        @Subscribe
        fun on(message: PlaybackToggleMessage) { toggles += message }
    }

    /**
     * The ten-second timeout fails the test instead of blocking forever if the repository never
     * emits.
     */
    private fun <T : Any> Observable<T>.first(): T = timeout(10, TimeUnit.SECONDS).blockingFirst()

    /**
     * The FM stream is fetched from the repository each time an intent is built, which needs the
     * class's content server to be running.
     */
    private fun fmIntent(playOrPause: Boolean) = Intent(context, LiveAudioFmService::class.java)
        .putExtra("showName", "La tarde es nuestra")
        .putExtra("playOrPause", playOrPause)
        .putExtra("fm_streaming", AbcApp.instance.appComponent.mainViewModelFactory().fmRepository.getFmStreaming().first() as FmStreaming)

    @Test
    fun fmServiceStartedWithTheApiStreamPlaysItAndShowsItsNotification() {
        val posted = Posted().also { EventBus.getDefault().register(it) }
        val controller = Robolectric.buildService(LiveAudioFmService::class.java, fmIntent(true)).create().startCommand(0, 1)
        val service = controller.get()
        try {
            assertTrue(service.mediaSource is HlsMediaSource)
            // The source's URI must end with the FM stream path, which ties it to the stream the
            // repository returned.
            assertTrue(service.mediaSource.mediaItem.localConfiguration!!.uri.toString().endsWith("/stream/fm"))
            assertTrue(service.player!!.playWhenReady)
            assertTrue(service.player!!.playbackState != Player.STATE_IDLE)
            assertEquals(1068, shadowOf(service).lastForegroundNotificationId)
            assertTrue(prefs.getBoolean(context.getString(R.string.is_play), false))
            assertTrue(prefs.getBoolean(context.getString(R.string.is_fm_play), false))
            assertEquals("La tarde es nuestra", posted.nowPlaying.single().showName)
            assertEquals(StreamType.FM, posted.nowPlaying.single().type)
        } finally {
            EventBus.getDefault().unregister(posted)
            controller.destroy()
        }
    }

    @Test
    fun playbackToggleForItsStationPausesAndResumesAndOthersAreIgnored() {
        val controller = Robolectric.buildService(LiveAudioFmService::class.java, fmIntent(true)).create().startCommand(0, 1)
        val player = controller.get().player!!
        try {
            // "ABC Cardinal" is the name the AM service posts, as the third test shows; a toggle
            // naming another station leaves FM playing.
            EventBus.getDefault().post(PlaybackToggleMessage(false, "ABC Cardinal"))
            assertTrue(player.playWhenReady)
            EventBus.getDefault().post(PlaybackToggleMessage(false, "ABC FM"))
            assertFalse(player.playWhenReady)
            // Pausing also clears the is_play flag; the default of true makes a missing key fail.
            assertFalse(prefs.getBoolean(context.getString(R.string.is_play), true))
            EventBus.getDefault().post(PlaybackToggleMessage(true, "ABC FM"))
            assertTrue(player.playWhenReady)
        } finally {
            controller.destroy()
        }
    }

    @Test
    fun amServiceAskedToPauseBuildsTheProgressiveSourceAndPostsTheToggle() {
        val posted = Posted().also { EventBus.getDefault().register(it) }
        val intent = Intent(context, LiveAudioAmService::class.java)
            .putExtra("playOrPause", false)
            .putExtra("am_streaming", AmStreaming())
        val controller = Robolectric.buildService(LiveAudioAmService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        try {
            // With playOrPause false, the AM service still builds its progressive source but
            // leaves the player paused and raises no foreground notification. It announces the
            // paused state once, under its own name.
            assertTrue(service.mediaSource is ProgressiveMediaSource)
            assertFalse(service.player!!.playWhenReady)
            assertNull(shadowOf(service).lastForegroundNotification)
            assertEquals("ABC Cardinal", posted.toggles.single().serviceName)
            assertFalse(posted.toggles.single().isPlaying)
        } finally {
            EventBus.getDefault().unregister(posted)
            controller.destroy()
        }
    }

    @Test
    fun releaseAndStopMessagesReleaseThePlayerAndStopTheService() {
        val controller = Robolectric.buildService(LiveAudioAmService::class.java, Intent(context, LiveAudioAmService::class.java)
            .putExtra("playOrPause", true).putExtra("am_streaming", AmStreaming())).create().startCommand(0, 1)
        val service = controller.get()
        try {
            // After the release message the service drops its player reference.
            EventBus.getDefault().post(ReleasePlayerMessage(true))
            assertNull(service.player)
            EventBus.getDefault().post(StopServiceMessage())
            // isStoppedBySelf turns true only once the service has called stopSelf.
            assertTrue(shadowOf(service).isStoppedBySelf)
        } finally {
            controller.destroy()
        }
    }

    /**
     * With no am_streaming extra, the late-initialised stream is read during the start command and
     * throws; destroy still runs in finally.
     */
    @Test(expected = UninitializedPropertyAccessException::class)
    fun startingToPlayBeforeAnyStreamWasGivenThrows() {
        val controller = Robolectric.buildService(LiveAudioAmService::class.java, Intent(context, LiveAudioAmService::class.java)).create()
        try {
            controller.startCommand(0, 1)
        } finally {
            controller.destroy()
        }
    }

    companion object {
        /**
         * As a ClassRule, one content server serves every test in the class.
         */
        @ClassRule @JvmField val content = ContentServerRule()
        val server get() = content.server
    }
}
