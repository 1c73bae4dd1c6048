/*
 * Checks that Dailymotion.createPlayer loads the player page in a web view, retries once on
 * timeout, and fails on a second timeout or an HTTP error. It also checks that the tracker posts
 * events and reports failures. A WebView shadow records in a shared list each web view that loaded
 * a page, so tests can read the page address and count loads after advancing the main looper's
 * clock. Each test runs a loopback HTTP server that queues the JSON bodies posted to "/track".
 */
package com.dailymotion.player.android.sdk

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.ValueCallback
import android.webkit.WebView
import com.dailymotion.player.android.sdk.tracker.EventBuilder
import com.dailymotion.player.android.sdk.tracker.InitStartEvent
import com.dailymotion.player.android.sdk.tracker.SendEventJob
import com.dailymotion.player.android.sdk.tracker.TrackerEvent
import com.dailymotion.player.android.sdk.tracker.TrackerObserver
import com.dailymotion.player.android.sdk.tracker.TrackerSession
import com.dailymotion.player.android.sdk.tracker.TrackerSettings
import kotlinx.coroutines.runBlocking
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DailymotionPlayerTest.LoadRecordingWebView::class])
class DailymotionPlayerTest {

    /** Robolectric's WebView, which also remembers every web view that loaded a page and the scripts it ran. */
    @Implements(WebView::class)
    class LoadRecordingWebView : ShadowWebView() {
        val scripts = mutableListOf<String>()

        @Implementation
        override fun loadUrl(url: String) {
            // The super call runs first so lastLoadedUrl holds the new address, which playerPage
            // and the tests read back.
            super.loadUrl(url)
            // Each web view is added once, at its first load, so counts over this list count
            // distinct views, not loads.
            if (this !in loaded) loaded += this
        }

        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            super.evaluateJavascript(script, callback)
            scripts += script
        }

        companion object {
            /**
             * Shared by every shadow instance and cleared before each test, so it holds only that
             * test's web views.
             */
            val loaded = mutableListOf<LoadRecordingWebView>()

            /** The address of the page that the last player's own web view loaded. */
            fun playerPage(): Uri = Uri.parse(loaded.last { it.realView is PlayerWebView }.lastLoadedUrl)
        }
    }

    /**
     * Keeps the last player or error handed to it; both stay null until setup reports.
     */
    private class Result : Dailymotion.PlayerSetupListener {
        var player: PlayerView? = null
        var error: PlayerError? = null
        override fun onPlayerSetupSuccess(playerView: PlayerView) { player = playerView }
        override fun onPlayerSetupFailed(error: PlayerError) { this.error = error }
    }

    /**
     * Port 0 lets the system pick a free port, read back through server.address; each test
     * instance gets its own server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The handler runs on the server's own thread, so bodies go through a blocking queue the test
     * can wait on.
     */
    private val posted = LinkedBlockingQueue<JSONObject>()

    @Before
    fun startTelemetryServer() {
        LoadRecordingWebView.loaded.clear()
        server.createContext("/track") { exchange ->
            posted += JSONObject(exchange.requestBody.bufferedReader().readText())
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
        server.start()
        TrackerSettings.url = "http://127.0.0.1:${server.address.port}/track"
    }

    @After
    fun stopTelemetryServer() = server.stop(0)

    private fun createPlayer(result: Result) {
        Dailymotion.createPlayer(RuntimeEnvironment.getApplication(), "p1", videoId = "v1", playerSetupListener = result)
        // Idling runs the tasks createPlayer queued on the main looper, so the page has loaded
        // before the test looks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun createPlayerLoadsThePlayerPageInAWebView() {
        val result = Result()
        createPlayer(result)

        val page = LoadRecordingWebView.playerPage()
        // The query is stripped to compare the base address; "p1" names the page, "v1" becomes the
        // video parameter, and scaleMode "fit" is sent though the call did not pass it.
        assertEquals("https://www.dailymotion.com/player/p1.html", page.buildUpon().clearQuery().build().toString())
        assertEquals("v1", page.getQueryParameter("video"))
        assertEquals("fit", page.getQueryParameter("scaleMode"))
        assertNull(result.error)
    }

    @Test
    fun setupTimesOutOnceRetriesThenFails() {
        val result = Result()
        createPlayer(result)

        // After 12 seconds of simulated time the first attempt has timed out and a second,
        // distinct web view has loaded the page, with no error yet; 12 more seconds time out the
        // retry and setup fails with code "-1".
        shadowOf(Looper.getMainLooper()).idleFor(12, TimeUnit.SECONDS)
        assertEquals(2, LoadRecordingWebView.loaded.map { it.lastLoadedUrl }.count { it.contains("/player/p1.html") })
        assertNull(result.error)

        shadowOf(Looper.getMainLooper()).idleFor(12, TimeUnit.SECONDS)
        assertEquals("-1", result.error?.code)
    }

    @Test
    fun httpErrorOfThePageFailsTheSetup() {
        val result = Result()
        createPlayer(result)
        val webView = LoadRecordingWebView.loaded.last()
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(webView.lastLoadedUrl)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        // The web view argument is null; the response's status 503 comes back below as the error
        // code "503".
        webView.webViewClient.onReceivedHttpError(null, request, WebResourceResponse("text/html", "utf-8", 503, "Unavailable", emptyMap(), null))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("503", result.error?.code)
        // The timeout was cancelled: no retry loads the page again.
        shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS)
        assertEquals(1, LoadRecordingWebView.loaded.count { it.lastLoadedUrl.contains("/player/p1.html") })
    }

    /**
     * Records "sent <event name>" on success and the bare error reason on failure, in call order.
     */
    private class Outcome : TrackerObserver() {
        val results = mutableListOf<String>()
        override fun onEventSendSuccess(playerViewId: String, event: TrackerEvent) { results += "sent ${event.name}" }
        override fun onEventSendFailure(playerViewId: String, event: TrackerEvent, errorReason: String) { results += errorReason }
    }

    /**
     * Registers the observer on a new session, aims TrackerSettings.url at the given path and
     * sends one init-start event, blocking until send() returns.
     */
    private fun send(path: String): Outcome {
        val context = RuntimeEnvironment.getApplication()
        val session = TrackerSession(context, "view1", "p1", "v1")
        val outcome = Outcome().also { session.events += it }
        val event = InitStartEvent(EventBuilder(context, "view1", "p1", "v1"))
        TrackerSettings.url = "http://127.0.0.1:${server.address.port}$path"
        runBlocking { SendEventJob(session, event).send() }
        return outcome
    }

    @Test
    fun telemetryEventIsPostedToTheTrackerUrl() {
        val outcome = send("/track")

        // Waits up to 5 seconds; !! fails the test when nothing was posted. The first item of
        // "events" carries the subname and the player and video ids.
        val data = posted.poll(5, TimeUnit.SECONDS)!!.getJSONArray("events").getJSONObject(0).getJSONObject("data")
        assertEquals("native_web_player_init_start", data.getJSONObject("extra").getString("subname"))
        assertEquals("p1", data.getJSONObject("player").getJSONObject("settings").getString("id"))
        assertEquals("v1", data.getJSONObject("video").getString("id"))
        assertEquals(listOf("sent native_web_player_init_start"), outcome.results)
    }

    @Test
    fun telemetryRejectedByTheServerIsReportedAsFailure() {
        // The server has no context for "/missing", so it answers 404, which reaches the observer
        // as "code=404, message=Not Found".
        val outcome = send("/missing")

        assertEquals(listOf("code=404, message=Not Found"), outcome.results)
    }
}
