/*
 * Checks that a PlayerEventState follows the state carried by playback events. JSON shaped as the
 * web player sends it is parsed by PlayerStateEventParser and handed to the PlaybackEventRouter
 * through router.c. The main looper is then idled before state.a() is read.
 */
package player.bridge

import android.os.Handler
import android.os.Looper
import app.events.parse.PlayerStateEventParser
import com.jwplayer.pub.api.PlayerState
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.eventdispatch.AdEventDispatcher
import player.eventdispatch.PlaybackEventRouter
import player.eventdispatch.PlaylistEventRouter
import player.events.PlaybackEvent

@RunWith(RobolectricTestRunner::class)
class PlayerEventStateTest {

    private val handler = Handler(Looper.getMainLooper())
    private val router = PlaybackEventRouter(handler, PlaylistEventRouter(handler), AdEventDispatcher(handler))
    private val state = PlayerEventState()

    /**
     * The router was built on a main-looper handler, so idling here runs anything handed to that
     * handler before the caller asserts.
     */
    private fun fromWeb(type: PlaybackEvent, json: String) {
        router.c(type, PlayerStateEventParser().parse(type, JSONObject(json)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playFromTheWebPlayerMakesStatePlaying() {
        router.a(PlaybackEvent.PLAY, state)

        fromWeb(PlaybackEvent.PLAY, """{"oldstate":"paused","newstate":"playing","playReason":"interaction"}""")

        assertEquals(PlayerState.PLAYING, state.a())
    }

    @Test
    fun errorFromTheWebPlayerMakesStateError() {
        // PLAY and then ERROR arrive in that order, and the assert expects the later ERROR to win.
        router.a(PlaybackEvent.PLAY, state)
        router.a(PlaybackEvent.ERROR, state)
        fromWeb(PlaybackEvent.PLAY, """{"oldstate":"idle","newstate":"playing","playReason":"autostart"}""")

        fromWeb(PlaybackEvent.ERROR, """{"message":"Cannot load M3U8","code":232011,"exceptionIdentifier":3}""")

        assertEquals(PlayerState.ERROR, state.a())
    }

    @Test
    fun stateStaysUnsetForEventsItDoesNotListenTo() {
        // No router.a call passes state in this test, so the assert expects state.a() to stay
        // null.
        fromWeb(PlaybackEvent.PLAY, """{"oldstate":"idle","newstate":"playing","playReason":"autostart"}""")

        assertNull(state.a())
    }
}
