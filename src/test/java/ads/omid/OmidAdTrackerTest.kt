/*
 * Sets up a player with OMID enabled in a Robolectric activity, then feeds ad impression events
 * straight into the player's web bridge, as its page would. An impression carrying an ad
 * verification with a verificationNotExecuted tracker that points at a local HTTP server must make
 * exactly one request to it, with the [REASON] macro filled in as 3. The server answers on its own
 * thread, so the test idles the main looper in a polling loop until a ping lands or ten seconds
 * pass.
 */
package ads.omid

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.player4.WebEventBridge
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.ads.OmidConfig
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.events.AdEvent
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class OmidAdTrackerTest {
    /**
     * Port 0 lets the system pick a free port, which the tracker URL reads back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    /**
     * The server's handler thread adds to this list while the test thread reads it.
     */
    private val pings = CopyOnWriteArrayList<String>()

    @After
    fun stop() = server.stop(0)

    @Test
    fun withoutTheOmServiceScriptTheVerificationNotExecutedTrackersGetReason3() {
        // A length of -1 sends the 204 with no body.
        server.createContext("/omid") { pings.add(it.requestURI.query); it.sendResponseHeaders(204, -1); it.close() }
        server.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val view = JWPlayerView(activity)
        activity.setContentView(view)
        view.getPlayer(activity)!!.setup(PlayerConfig.Builder()
            .playlist(listOf(PlaylistItem.Builder().file("https://example.com/v.mp4").build()))
            .advertisingConfig(VastAdvertisingConfig.Builder()
                .omidConfig(OmidConfig.Builder().isOmidEnabled(true).build()).build()).build())
        shadowOf(Looper.getMainLooper()).idle()
        val ads = shadowOf(view.getChildAt(0) as WebView).getJavascriptInterface("AdvertisingEventHandler") as WebEventBridge

        val tracker = "http://localhost:${server.address.port}/omid?reason=[REASON]"
        ads.onEvent(AdEvent.AD_IMPRESSION.ordinal, """{"tag":"vast","client":"vast","adposition":"pre"}""")
        ads.onEvent(AdEvent.AD_IMPRESSION.ordinal, """{"tag":"vast","client":"vast","adposition":"pre","adVerifications":[
            {"vendor":"v","verificationParameters":"p","javaScriptResource":{"url":"https://v.example/omid.js"},
             "trackers":{"verificationNotExecuted":["$tracker"]}}]}""")
        val deadline = System.currentTimeMillis() + 10_000
        while (pings.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("reason=3"), pings)
    }
}
