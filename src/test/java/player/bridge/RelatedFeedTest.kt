/*
 * Tests the player's related-content feed and its playlist-item callback through a JWPlayerView in
 * Robolectric. Each test sets the player up and feeds events into the page's JavaScript interfaces
 * as the web player would. It then reads either the scripts the player queued for the page or the
 * state of the next-up overlay. The queued scripts come from the setup dispatcher's pending queue,
 * so a script's presence there shows the player asked the page to run it.
 */
package player.bridge

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.jwplayer.menu.NextUpOverlayViewModel
import app.player4.WebEventBridge
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.RelatedConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import player.PlayerImpl
import player.events.PlaylistEvent2

@RunWith(RobolectricTestRunner::class)
class RelatedFeedTest {
    private lateinit var player: PlayerImpl
    private lateinit var web: ShadowWebView

    @Before
    fun createPlayer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val view = JWPlayerView(activity)
        activity.setContentView(view)
        player = view.getPlayer(activity) as PlayerImpl
        idle()
        web = shadowOf(view.getChildAt(0) as WebView)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the script text of each PendingSetup in the pending queue's b list, in queued order,
     * so takeLast matches the most recent calls.
     */
    @Suppress("UNCHECKED_CAST")
    private fun scripts() = (player.playerController.setupDispatcher.pendingQueue.b as List<PendingSetup>).map { it.script }

    /**
     * Sets up one item with media id abcd1234 and a UI config that shows the PLAYLIST group, which
     * is where the test later finds the NextUpOverlayViewModel.
     */
    private fun setup(related: RelatedConfig?) = player.setup(PlayerConfig.Builder()
        .playlist(listOf(PlaylistItem.Builder().file("https://example.com/a.mp4").mediaId("abcd1234").build()))
        .relatedConfig(related).uiConfig(UiConfig.Builder().show(UiGroup.PLAYLIST).build()).build())

    @Test
    fun theRelatedFeedFollowsTheItemAndTheNextUpOverlayOpens() {
        // MEDIAID in the feed's URL is filled in from the current item. After the PLAYLIST and
        // PLAYLIST_ITEM events for the item with mediaid abcd1234, the controller's currentFile
        // reads .../related/abcd1234.json.
        setup(RelatedConfig.Builder().file("https://cdn.example/related/MEDIAID.json").onComplete("autoplay").autoPlayTimer(7).build())
        assertTrue(scripts().contains("playerInstance.trigger('relatedReady', {});"))

        val playlistEvents = web.getJavascriptInterface("PlaylistEventHandler") as WebEventBridge
        val item = """{"file":"https://example.com/a.mp4","mediaid":"abcd1234"}"""
        playlistEvents.onEvent(PlaylistEvent2.PLAYLIST.ordinal, """{"playlist":[$item]}""")
        playlistEvents.onEvent(PlaylistEvent2.PLAYLIST_ITEM.ordinal, """{"index":0,"item":$item}""")
        idle()
        assertEquals("https://cdn.example/related/abcd1234.json", player.playerController.relatedController.currentFile)

        val overlay = player.controlsManager.groups[UiGroup.PLAYLIST] as NextUpOverlayViewModel
        player.openRelatedOverlay()
        assertEquals(true, overlay.uiLayerVisible.value)
        player.closeRelatedOverlay()
        assertEquals(false, overlay.uiLayerVisible.value)

        // With the feed's items (the page loads them), the playlist's end counts down to the next one
        // as the setup's related config says.
        overlay.relatedPlaylist.value = listOf(PlaylistItem.Builder().file("https://example.com/b.mp4").build())
        // With one related item present, PLAYLIST_COMPLETE starts a countdown of 7, the
        // autoPlayTimer given in setup, and shows the overlay.
        playlistEvents.onEvent(PlaylistEvent2.PLAYLIST_COMPLETE.ordinal, "{}")
        idle()
        assertEquals(7, overlay.autoplayTimer)
        assertEquals(true, overlay.isCountdownActive.value)
        assertEquals(true, overlay.uiLayerVisible.value)
    }

    @Test
    fun withoutARelatedConfigThePageIsNotToldOfAFeed() {
        setup(null)
        // With a null related config, the relatedReady trigger is never queued and the controller
        // keeps no config.
        assertFalse(scripts().contains("playerInstance.trigger('relatedReady', {});"))
        assertNull(player.playerController.relatedController.relatedConfig)
    }

    @Test
    fun thePlaylistItemCallbackDecidesTheNextItemAndWithoutOneThePageGoesOn() {
        val heard = mutableListOf<Pair<PlaylistItem?, Int>>()
        player.setPlaylistItemCallbackListener(object : VideoPlayerEvents.PlaylistItemCallbackListener {
            override fun onBeforeNextPlaylistItem(decision: VideoPlayerEvents.PlaylistItemCallbackListener.PlaylistItemDecision,
                    nextItem: PlaylistItem?, indexOfNextItem: Int) {
                heard.add(nextItem to indexOfNextItem)
                decision.skip()
            }
        })
        // Setting a listener queues the page-side registration script.
        assertTrue(scripts().contains("registerSDKPlaylistItemCallback()"))
        val bridge = web.getJavascriptInterface("SDKPlaylistItemCallbackController") as JsPlaylistBridge

        bridge.onPlaylistItemCallbackInvoked("""{"file":"https://example.com/b.mp4"}""", 1)
        // The second payload is not valid JSON, yet the listener still hears it, with a null item
        // and index 2. Each decision.skip() queues one rejectPromise().
        bridge.onPlaylistItemCallbackInvoked("{not json", 2)
        idle()
        assertEquals(listOf("https://example.com/b.mp4" to 1, null to 2), heard.map { it.first?.file to it.second })
        assertEquals(2, scripts().count { it == "rejectPromise()" })

        // Once the listener is cleared, a new invocation reaches no listener. The queue ends with
        // clearing the callback and then resolving the promise, so the page goes on.
        player.setPlaylistItemCallbackListener(null)
        bridge.onPlaylistItemCallbackInvoked("""{"file":"https://example.com/c.mp4"}""", 3)
        assertEquals(listOf("clearPlaylistItemCallback()", "resolvePromise()"), scripts().takeLast(2))
        assertEquals(2, heard.size)
    }
}
