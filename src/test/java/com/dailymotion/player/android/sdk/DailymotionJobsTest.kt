/*
 * Creates a Dailymotion player whose web views are collected by the LoadRecordingWebView shadow,
 * then acts as the player page by calling the dmpNativeBridge interface with JSON messages.
 * Commands the SDK sends to the page show up as window.postMessage scripts, which commands() turns
 * back into short "command value" strings. One object implements every listener, and its callbacks
 * fill heard, setup and failed for the assertions. The recorded pages and the log are cleared
 * before each test, and the SDK's log levels are restored after it.
 */
package com.dailymotion.player.android.sdk

import android.os.Looper
import android.util.Log
import android.widget.SeekBar
import com.dailymotion.player.android.sdk.DailymotionPlayerTest.LoadRecordingWebView
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.cast.LogLevel
import com.dailymotion.player.android.sdk.cast.R
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import com.dailymotion.player.android.sdk.webview.PlayerWebView

/**
 * The Dailymotion player's jobs after its page loaded: control calls handed to the page, the page's
 * events through the SDK's JavaScript interface and the SDK's log (fullscreen in the app's screen: TvJobsTest), and the
 * cast controls' seek bar. The page itself is the maker's: the tests call the interface as it would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadRecordingWebView::class])
class DailymotionJobsTest {

    /**
     * Each callback adds a short text to heard, so both the order and the arguments of the
     * callbacks are checked as one list.
     */
    private val heard = mutableListOf<String>()
    private var setup: PlayerView? = null
    private var failed: PlayerError? = null

    private val listeners = object : PlayerListener, VideoListener, AdListener, Dailymotion.PlayerSetupListener {
        override fun onPlayerSetupSuccess(playerView: PlayerView) { setup = playerView }
        override fun onPlayerSetupFailed(error: PlayerError) { failed = error }
        override fun onPlayerCriticalPathReady(playerView: PlayerView) { heard += "ready" }
        override fun onPlayerVolumeChange(playerView: PlayerView, volume: Long, muted: Boolean) { heard += "volume $volume $muted" }
        override fun onPlayerError(playerView: PlayerView, error: PlayerError) { heard += "error ${error.code}" }
        override fun onVideoPlaying(playerView: PlayerView) { heard += "playing" }
        override fun onVideoTimeChange(playerView: PlayerView, time: Long) { heard += "time $time" }
        override fun onVideoQualitiesReady(playerView: PlayerView, qualityList: List<String>) { heard += "qualities $qualityList" }
        override fun onAdStart(playerView: PlayerView, type: String, position: String) { heard += "ad $type $position" }
    }

    @Before
    fun setUp() {
        LoadRecordingWebView.loaded.clear()
        ShadowLog.clear()
    }

    @After
    fun logLevels() = Dailymotion.setLogLevel(LogLevel.Error, LogLevel.Warning)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The most recent web view the shadow recorded, which is the page of the player just created.
     */
    private fun page(): LoadRecordingWebView = LoadRecordingWebView.loaded.last()

    /** What the player page does to report an event: it calls the interface that the SDK added to its web view. */
    private fun report(event: String, vararg values: Pair<String, Any>) {
        // The interface object's class is not known to this test, so postMessage is looked up and
        // invoked by reflection. idle then runs whatever the SDK posts to the main thread in
        // response.
        val bridge = page().getJavascriptInterface("dmpNativeBridge")
        val message = JSONObject(mapOf("event" to event) + values).toString()
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, message)
        idle()
    }

    /**
     * For example, the script window.postMessage({"command":"seek","value":30}, '*') becomes "seek
     * 30", and a command with no value gives just its name.
     */
    private fun commands() = page().scripts.filter { it.startsWith("window.postMessage(") }
        .map { JSONObject(it.removePrefix("window.postMessage(").removeSuffix(", '*')")) }
        .map { it.getString("command") + (it.opt("value")?.let { value -> " $value" } ?: "") }

    private fun createPlayer(): PlayerView {
        Dailymotion.createPlayer(RuntimeEnvironment.getApplication(), "p1", "v1", playerListener = listeners,
            videoListener = listeners, adListener = listeners, playerSetupListener = listeners)
        idle()
        // createPlayer hands back no view directly. The PlayerView is read through the shadow's
        // realWebView field, then that web view's controller and its playerIdRef.
        return (ReflectionHelpers.getField<PlayerWebView>(page(), "realWebView")).controller.playerIdRef!!.get()!!
    }

    @Test
    fun controlCallsReachThePageOnceItIsReady() {
        val player = createPlayer()
        player.play()
        // Commands sent before the page reports ready are dropped, not queued.
        assertEquals(emptyList<String>(), commands())

        // The ready event completes the setup with the same PlayerView that the controls act on.
        report("PLAYER_CRITICALPATHREADY")
        assertSame(player, setup)
        player.play()
        player.pause()
        player.setMute(true)
        player.seekTo(30)
        player.setQuality("720")
        player.loadContent("v2")
        var state: PlayerEvent.PlayerState? = null
        player.getState(object : PlayerView.PlayerStateCallback {
            override fun onPlayerStateReceived(playerView: PlayerView, state2: PlayerEvent.PlayerState) { state = state2 }
        })
        // loadContent sends its video as a JSON object. getState sends a command whose answer
        // arrives later, as a PLAYER_STATE event handed to the callback.
        assertEquals(listOf("play", "pause", "mute", "seek 30", "quality 720", """loadContent {"video":"v2"}""", "getState"), commands())
        report("PLAYER_STATE", "videoId" to "v2", "videoTitle" to "Noticias")
        assertEquals("Noticias", state?.videoTitle)

        player.destroy()
        player.play()
        // Destroying the player sends mute and then pause, removes the bridge, and the play called
        // afterwards sends nothing. drop(7) skips the seven commands sent earlier.
        assertEquals(listOf("mute", "pause"), commands().drop(7))
        assertNull(page().getJavascriptInterface("dmpNativeBridge"))
    }

    @Test
    fun thePagesEventsReachTheListeners() {
        createPlayer()
        report("PLAYER_CRITICALPATHREADY")
        report("PLAYER_VOLUMECHANGE", "volume" to 80, "muted" to true)
        report("VIDEO_PLAYING")
        report("VIDEO_TIMECHANGE", "time" to 12)
        report("VIDEO_QUALITIESREADY", "qualities" to listOf("380", "720"))
        report("AD_START", "type" to "preroll", "position" to "0")
        report("PLAYER_ERROR", "code" to "DM007", "title" to "Video", "message" to "geoblocked")
        // JSON numbers reach the listeners as the listener's Long arguments, and the qualities
        // array arrives as a List of strings.
        assertEquals(listOf("ready", "volume 80 true", "playing", "time 12", "qualities [380, 720]", "ad preroll 0", "error DM007"), heard)
    }

    @Test
    fun aPageErrorBeforeReadyFailsTheSetupAndUnknownMessagesAreDropped() {
        createPlayer()
        val bridge = page().getJavascriptInterface("dmpNativeBridge")
        // A message that is not JSON, and an event the SDK does not know, are both dropped without
        // failing the setup.
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, "not json")
        report("PLAYER_SOMETHINGNEW")
        assertNull(failed)
        // A player error before ready goes to onPlayerSetupFailed with the page's error code.
        report("PLAYER_ERROR", "code" to "DM001", "title" to "Player", "message" to "no such player")
        assertEquals("DM001", failed?.code)
        // After a failed setup, a later ready event still reaches onPlayerCriticalPathReady but no
        // longer reports setup success.
        report("PLAYER_CRITICALPATHREADY")
        assertNull(setup)
        assertEquals(listOf("ready"), heard)
    }

    @Test
    fun theSdkLogsDroppedCommandsAtTheChosenLevels() {
        val player = createPlayer()
        player.play()
        Dailymotion.setLogLevel(LogLevel.None)
        player.pause()
        val warnings = ShadowLog.getLogsForTag("dm_android_sdk").filter { it.type == Log.WARN }.map { it.msg }
        // The first early command logs a warning under dm_android_sdk. After LogLevel.None the
        // second one logs nothing, so exactly one warning remains.
        assertEquals(listOf("Tried to perform command before player is ready. Ignoring command."), warnings)
    }

    @Test
    fun theCastControlsShowAStartPositionBeyondTheSeekBarsOldMax() {
        val controls = DependencyManager.createCastControlsView(RuntimeEnvironment.getApplication())
        // The media passes 600 and 300, which must become the seek bar's max and progress. A
        // SeekBar starts with a max of 100, so the start position of 300 only survives if the max
        // is raised before the progress is set.
        controls.initialize(CastMedia("v1", "Title", "", "", "", false, true, 600, 300), "TV", isPlayButton = true)
        val seekBar = controls.findViewById<SeekBar>(R.id.seekBar)
        assertEquals(600, seekBar.max)
        assertEquals(300, seekBar.progress)
    }
}
