/*
 * Checks when ViewableEventRouter passes VIEWABLE events to a listener that records each event's
 * viewability. router.a(Boolean) is called before the send in one test and between the two sends
 * in the other.
 */
package player.eventdispatch

import android.os.Handler
import android.os.Looper
import com.jwplayer.pub.api.events.ViewableEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.events.ViewableEvent2

@RunWith(RobolectricTestRunner::class)
class ViewableEventRouterTest {

    private val router = ViewableEventRouter(Handler(Looper.getMainLooper()))
    private val received = ArrayList<Boolean>()

    init {
        router.a(ViewableEvent2.VIEWABLE, VideoPlayerEvents.OnViewableListener { received.add(it.viewability) })
    }

    private fun send(viewable: Boolean) {
        router.c(ViewableEvent2.VIEWABLE, ViewableEvent(null, viewable))
        // Idling runs anything handed to the main-looper handler before the assert reads received.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun viewableEventMatchingTheReportedStateReachesTheListener() {
        router.a(true)

        send(true)

        assertEquals(listOf(true), received)
    }

    @Test
    fun eventsAreHeldBackUntilViewabilityIsReportedAndWhenTheyDisagree() {
        // true is sent before any router.a(Boolean) call and again after router.a(false), and the
        // assert expects neither to reach the listener.
        send(true)
        router.a(false)
        send(true)

        assertEquals(emptyList<Boolean>(), received)
    }
}
