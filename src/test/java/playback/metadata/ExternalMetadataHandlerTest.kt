/*
 * Drives a JWPlayerView's player through its web bridges in Robolectric. External metadata is set
 * with two time ranges, then seek and play events are fed in as the page would send them, and the
 * test counts how often the external-metadata listener fires.
 */
package playback.metadata

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.player4.WebEventBridge
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.playlists.ExternalMetadata
import com.jwplayer.pub.view.JWPlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.events.PlaybackEvent
import player.events.SeekEvent2

@RunWith(RobolectricTestRunner::class)
class ExternalMetadataHandlerTest {

    @Test
    fun metadataWhoseRangeHoldsTheSeekTargetFiresOnTheNextPlayAndOtherMetadataDoesNot() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val view = JWPlayerView(activity)
        activity.setContentView(view)
        val player = view.getPlayer(activity)!!
        // Runs what creating the player queued on the main looper, before the listener and the
        // metadata are added.
        shadowOf(Looper.getMainLooper()).idle()
        var fired = 0
        player.addListener(EventType.EXTERNAL_METADATA,
            VideoPlayerEvents.OnExternalMetadataListener { fired++ })
        player.setExternalMetadata(listOf(ExternalMetadata(1, 10.0, 12.0), ExternalMetadata(2, 30.0, 40.0)))
        val web = shadowOf(view.getChildAt(0) as WebView)
        val seeks = web.getJavascriptInterface("SeekEventHandler") as WebEventBridge
        val playback = web.getJavascriptInterface("PlaybackEventHandler") as WebEventBridge

        // The first seek lands on 12, the end of the first range (10 to 12), and the later seek to
        // 20 lies in neither range. The single expected fire therefore means that a range's end
        // counts as inside it.
        seeks.onEvent(SeekEvent2.SEEK.ordinal, """{"position":0,"offset":12}""")
        playback.onEvent(PlaybackEvent.PLAY.ordinal, """{"oldstate":"paused","playReason":"interaction"}""")
        shadowOf(Looper.getMainLooper()).idle()
        seeks.onEvent(SeekEvent2.SEEK.ordinal, """{"position":12,"offset":20}""")
        playback.onEvent(PlaybackEvent.PLAY.ordinal, """{"oldstate":"paused","playReason":"interaction"}""")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, fired)
    }
}
