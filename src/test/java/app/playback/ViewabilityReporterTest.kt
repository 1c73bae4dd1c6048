/*
 * Drives a JWPlayerView inside a Robolectric activity to check viewability in both directions. The
 * native side queues a script for the page that triggers 'viewable', and the page's answer reaches
 * OnViewableListener only while the view is shown. Main-looper time is advanced so the periodic
 * check runs. The page's reply is injected through the JavaScript interface registered on the
 * player's WebView, the view's first child.
 */
package app.playback

import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.player4.WebEventBridge
import com.jwplayer.pub.api.events.EventType
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.view.JWPlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.PlayerImpl
import player.bridge.PendingSetup
import player.events.ViewableEvent2
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewabilityReporterTest {

    @Test
    fun theShownPlayerIsReportedViewableToThePageAndItsAnswerReachesTheListeners() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = JWPlayerView(activity)
        activity.setContentView(view)
        val player = view.getPlayer(activity) as PlayerImpl
        val heard = mutableListOf<Boolean>()
        player.addListener(EventType.VIEWABLE, VideoPlayerEvents.OnViewableListener { heard.add(it.viewability) })
        // Collects the queued setup scripts that trigger 'viewable'. Each report sent from the
        // native side adds one, so the size counts reports.
        @Suppress("UNCHECKED_CAST")
        fun reports() = (player.playerController.setupDispatcher.pendingQueue.b as List<PendingSetup>)
            .map { it.script }.filter { it.contains("trigger('viewable'") }

        // Advancing 600 ms of main-looper time lets the visibility check run; one report is
        // expected by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val page = shadowOf(view.getChildAt(0) as WebView).getJavascriptInterface("ViewabilityEventHandler") as WebEventBridge
        page.onEvent(ViewableEvent2.VIEWABLE.ordinal, """{"viewable":1}""")
        // Draining the looper delivers the page's answer to the listeners before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, reports().size)
        assertEquals(listOf(true), heard)

        // Hidden, the next check reports it not viewable, and the page's stale answer is held back.
        view.visibility = View.GONE
        // A second 600 ms lets the check run on the hidden view, giving the second report counted
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        page.onEvent(ViewableEvent2.VIEWABLE.ordinal, """{"viewable":1}""")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, reports().size)
        // The listener list is unchanged, so the answer sent while hidden was not passed on.
        assertEquals(listOf(true), heard)
    }
}
