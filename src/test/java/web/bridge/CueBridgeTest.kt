/*
 * Checks that the page's "WebResultHandler" interface, a CueBridge, feeds the native side. A JSON
 * cue list becomes CueMarkers on the CONTROLBAR group's PlayerViewModel, and a buffering call sets
 * the player state to BUFFERING. The player is set up with one item, and the main looper is idled
 * before and after the bridge calls so that posted work has run when the asserts read.
 */
package web.bridge

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.jwplayer.menu.PlayerViewModel
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.markers.CueMarker
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.PlayerImpl

@RunWith(RobolectricTestRunner::class)
class CueBridgeTest {

    @Test
    fun thePagesCueMarkersReachTheControlBarAndItsBufferingReachesThePlayersState() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val view = JWPlayerView(activity)
        activity.setContentView(view)
        val player = view.getPlayer(activity) as PlayerImpl
        player.setup(PlayerConfig.Builder()
            .playlist(listOf(PlaylistItem.Builder().file("https://example.com/v.mp4").build())).build())
        shadowOf(Looper.getMainLooper()).idle()
        val page = shadowOf(view.getChildAt(0) as WebView).getJavascriptInterface("WebResultHandler") as CueBridge

        // begin and end arrive as the strings "30" and "45", and the marker keeps them as strings;
        // cueType is not asserted.
        page.getCues("""[{"begin":"30","end":"45","text":"Intro","cueType":"chapters"}]""")
        page.handleBufferingState()
        shadowOf(Looper.getMainLooper()).idle()

        val markers = (player.controlsManager.groups[UiGroup.CONTROLBAR] as PlayerViewModel).cueMarkers.value as List<*>
        assertEquals(listOf(Triple("30", "45", "Intro")), markers.map { Triple((it as CueMarker).begin, it.end, it.text) })
        assertEquals(PlayerState.BUFFERING, player.state)
    }
}
