/*
 * Drives the app's live TV screen under Robolectric against a local ContentServer. liveScreen
 * opens the TV tab, clicks the first live item's button and builds TvLivePlayerActivity from the
 * intent that click started. pageLoads then calls the player WebView's JavaScript interfaces in
 * the page's order (init, setSource, load on NativeProvider0) and polls until ExoPlayer reports
 * STATE_READY. One test checks the loaded item, the scripts queued back to the page and the
 * filtering of buffer events. The other downloads an item through the offline manager and its
 * service, stops the server and plays the item again.
 */
package com.longtailvideo.jwplayer.exoplayer

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.media3.common.Player
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import androidx.recyclerview.widget.RecyclerView
import app.download2.DownloadManagerImpl
import app.player4.WebEventBridge
import com.dortedex.abc.R
import com.dortedex.abc.presentation.activities.main.onboardedMain
import com.dortedex.abc.presentation.views.tv.TvLivePlayerActivity
import com.jwplayer.pub.api.events.BufferEvent
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.api.offline.MediaDownloadOption
import com.jwplayer.pub.api.offline.MediaDownloadResultListener
import com.jwplayer.pub.api.offline.OfflineDownloadFactory
import com.jwplayer.pub.api.offline.OfflineDownloadService
import com.jwplayer.pub.view.JWPlayerView
import injection.AppModule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import player.PlayerImpl
import player.bridge.PendingSetup
import player.events.PlaybackEvent
import server.ContentServer

/** The page's native media provider, called from a JW screen's player as the page calls it. */
@RunWith(RobolectricTestRunner::class)
class NativeProviderTest {
    /**
     * One server per test instance serves every URL used here; stop() runs after each test inside
     * runCatching, because the download test has already stopped it.
     */
    private val server = ContentServer().start()
    private val item = server.url + "stream/am"
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() { runCatching { server.stop() } }

    /**
     * Each round advances the main looper 20 ms and sleeps 20 ms of real time, so both looper work
     * and background threads make progress. After 100 rounds (about 2 s) it returns silently even
     * if done() never turned true, leaving the following assertions to fail.
     */
    private fun idle(done: () -> Boolean) {
        for (i in 0 until 100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The JW screen as the TV section's live button opens it (the stand-in's live stream is a JW one). */
    private fun liveScreen(): TvLivePlayerActivity {
        // The property is set before onboardedMain() builds the main screen, so everything created
        // afterwards sees the local server's URL.
        System.setProperty(AppModule.BASE_URL, server.url)
        val main = onboardedMain()
        main.binding.bottomNavigation.selectedItemId = R.id.navigation_tv
        // Polls until the live list's adapter holds an item; a recycler or adapter that is not
        // there yet counts as 0.
        idle { (main.findViewById<RecyclerView>(R.id.tvLiveRecycler)?.adapter?.itemCount ?: 0) > 0 }
        val live = main.findViewById<RecyclerView>(R.id.tvLiveRecycler)
        // The list is measured and laid out by hand at 1080×4000 so RecyclerView binds position 0;
        // without a layout pass findViewHolderForAdapterPosition returns null.
        live.measure(0, 0); live.layout(0, 0, 1080, 4000)
        live.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.floatingActionButton).performClick()
        // Under Robolectric the click only records the started intent, so the screen is built from
        // that intent and run through setup here.
        return Robolectric.buildActivity(TvLivePlayerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Takes the one WebView among the children of the JWPlayerView, which the code expects as the
     * first child of tvPlayerContainer, and returns its shadow so registered JavaScript interfaces
     * can be read.
     */
    private fun web(screen: TvLivePlayerActivity) =
        shadowOf((screen.findViewById<ViewGroup>(R.id.tvPlayerContainer)!!.getChildAt(0) as JWPlayerView).children.filterIsInstance<WebView>().single())

    /**
     * Casts pendingQueue.b to a list of PendingSetup without a check and keeps each entry's script
     * string.
     */
    @Suppress("UNCHECKED_CAST")
    private fun scripts(player: PlayerImpl) = (player.playerController.setupDispatcher.pendingQueue.b as List<PendingSetup>).map { it.script }

    /** The page's calls on the first provider slot: init, setSource with the item's JSON, load. */
    private fun pageLoads(screen: TvLivePlayerActivity, itemJson: String): ExoPlayerController {
        // Drains the main looper first so the WebView and its interfaces exist before they are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val bridge = web(screen).getJavascriptInterface("NativeProvider0") as JsBridge
        // Arguments are id p0, the server's stream URL and 3; the first test then expects a state
        // script for p0 carrying the same 3.
        bridge.init("p0", item, 3)
        bridge.setSource(item, "wav", itemJson, -1f, false, 1f)
        bridge.load()
        val provider = bridge.provider
        // The safe calls let polling run before a session or player exists; the loop stops once
        // the state is STATE_READY.
        idle { provider.host.session?.player?.playbackState == Player.STATE_READY }
        return provider
    }

    @Test
    fun thePageLoadsItsItemIntoExoPlayerAndHearsTheProvidersState() {
        val screen = liveScreen()
        val player = screen.player as PlayerImpl
        val buffers = mutableListOf<BufferEvent>()
        player.addListener(EventType.BUFFER, VideoPlayerEvents.OnBufferListener { buffers.add(it) })

        val provider = pageLoads(screen, """{"file":"$item"}""")

        assertEquals(Player.STATE_READY, provider.host.session.player.playbackState)
        assertEquals(item, provider.host.session.player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // containsAll ignores any other queued scripts and their order, so only these two are
        // required.
        assertTrue(scripts(player).containsAll(listOf("playerInstance.trigger('state', 'p0', 3);",
            "playerInstance.trigger('itemLoaded', 'p0');")))
        // The page answers the loading state with its buffer event; a malformed one is dropped.
        val events = web(screen).getJavascriptInterface("PlaybackEventHandler") as WebEventBridge
        events.onEvent(PlaybackEvent.BUFFER.ordinal, """{"oldstate":"idle","reason":"loading"}""")
        // A malformed payload follows the valid one; exactly one BufferEvent reaching the listener
        // shows that it produced no event and threw nothing out of onEvent.
        events.onEvent(PlaybackEvent.BUFFER.ordinal, "{not json")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, buffers.size)
    }

    // A sandbox of its own (instrumentedPackages gives one): the download manager is one per process, and it must be
    // made on this test's phone, whose network is validated as the manager requires.
    @Test
    @Config(instrumentedPackages = ["com.jwplayer.pub.api.offline"])
    fun aQueuedDownloadCompletesInTheDeclaredServiceAndThePagePlaysItFromTheCache() {
        // The capability is set before getOfflineDownloadManager is first called, so the manager
        // sees a validated network from its creation.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        val manager = OfflineDownloadFactory.getOfflineDownloadManager(app) as DownloadManagerImpl
        val completed = mutableListOf<String>()
        manager.setMediaDownloadResultListener(object : MediaDownloadResultListener {
            override fun onDownloadOptionsAvailable(video: List<MediaDownloadOption>, audio: List<MediaDownloadOption>, text: List<MediaDownloadOption>) {}
            override fun onDownloadUpdate(id: String, percentDownloaded: Float) {}
            override fun onDownloadComplete(id: String) { completed += id }
            override fun onMediaDownloadFailed(exception: Exception) {}
        })
        // The index is fetched before anything can fail, so the finally block can always remove
        // am1.
        val index = manager.downloadIndex.downloadManager.downloadIndex as WritableDownloadIndex
        val screen = liveScreen()
        try {
            manager.prepareMediaDownload(app, PlaylistItem.Builder().file(item).mediaId("am1").build())
            // Polling uses peek so the intent stays queued for nextStartedService to take.
            idle { shadowOf(app).peekNextStartedService() != null }
            val intent = shadowOf(app).nextStartedService
            assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, intent.action)
            // resolveService confirms that the manifest routes the ADD_DOWNLOAD intent to
            // OfflineDownloadService.
            assertEquals(OfflineDownloadService::class.java.name, app.packageManager.resolveService(intent, 0)!!.serviceInfo.name)

            // Robolectric does not run started services on its own, so the service is created and
            // given the captured intent with start id 1.
            val service = Robolectric.buildService(OfflineDownloadService::class.java, intent).create().startCommand(0, 1)
            idle { completed.isNotEmpty() }
            assertEquals(listOf("am1"), completed)
            assertEquals(Download.STATE_COMPLETED, index.getDownload("am1")!!.state)
            service.destroy()
            // With the server stopped, a load that still reaches STATE_READY below cannot have
            // fetched the stream from the network.
            server.stop()
            // The page plays the downloaded item (its media id) with the server gone: from the offline cache.

            val provider = pageLoads(screen, """{"file":"$item","mediaid":"am1"}""")
            // The mediaid in the item JSON is expected to become the ExoPlayer media item's id.
            assertEquals("am1", provider.host.session.player.currentMediaItem!!.mediaId)
            assertEquals(Player.STATE_READY, provider.host.session.player.playbackState)
        } finally {
            // Runs even when an assertion fails, so the completed am1 entry does not outlive the
            // test.
            index.removeDownload("am1")
        }
    }
}
