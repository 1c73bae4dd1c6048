/*
 * Checks JW Player's built-in controls under Robolectric, both inside the TV live player activity
 * and in a bare JWPlayerView placed on a plain AppCompatActivity. After taps on the controls
 * container and its buttons, the tests read view visibility and the JavaScript the controller has
 * queued for the player page. That script sits in the setup dispatcher's pending queue and is
 * pulled out by casts. Player-page events are simulated by calling the WebView's registered
 * JavaScript interface directly. Main-looper idling, including a timed idle, drives the controls'
 * delayed hiding.
 */
package com.jwplayer.ui.views

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import app.player4.WebEventBridge
import player.events.PlaybackEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.StreamingTV
import com.dortedex.abc.presentation.views.tv.TvLivePlayerActivity
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.configuration.UiConfig
import com.jwplayer.pub.view.JWPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.bridge.PendingSetup
import player.bridge.SetupDispatcher

@RunWith(RobolectricTestRunner::class)
class BuiltInControlsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The scripts the taps handed to the player page, held until its core is set up (no licence edition arrives). */
    private fun scripts(center: CenterControlsView) =
        ((center.viewModel.eventEmitter as player.control.PlaybackController).bridge as SetupDispatcher).pendingQueue.b
            .let { it as List<*> }.map { (it as PendingSetup).script }

    private fun controls(player: JWPlayerView) = player.controlsContainer

    @Test
    fun theLivePlayerShowsItsControlsOnATapAndPlayReachesThePlayerPage() {
        val intent = Intent().putExtra("jwplayer_streaming", StreamingTV().apply { url = "http://localhost/live.m3u8" })
        val activity = Robolectric.buildActivity(TvLivePlayerActivity::class.java, intent).setup().get()
        idle()
        // The activity places the JWPlayerView as the first child of the player container.
        val container = controls(activity.findViewById<FrameLayout>(R.id.tvPlayerContainer).getChildAt(0) as JWPlayerView)
        assertTrue(container.views.values.all { it.b() })
        val center = container.views[UiGroup.CENTER_CONTROLS] as CenterControlsView
        val bar = container.views[UiGroup.CONTROLBAR] as ControlbarView
        // The centre controls start hidden and appear only after a tap.
        assertEquals(View.GONE, center.visibility)

        container.performClick()
        idle()
        assertEquals(View.VISIBLE, center.visibility)
        assertEquals(View.VISIBLE, bar.visibility)
        center.playButton.performClick()
        // Play queues a displayClick trigger before the play call, so the first is checked with
        // contains and the second as the last entry.
        assertTrue(scripts(center).contains("playerInstance.trigger('displayClick', {});"))
        assertEquals("playerInstance.play();", scripts(center).last())
        bar.t.seekBack10Seconds()
        // The queued seek clamps at zero, so seeking back near the start never goes negative.
        assertEquals("playerInstance.seek(Math.max(0, playerInstance.getPosition() - 10));", scripts(center).last())
    }

    @Test
    fun groupsFollowTheConfigAndTheControlsFollowTheirModels() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val view = JWPlayerView(activity)
        activity.setContentView(view)
        val player = view.getPlayer(activity)
        player.setup(PlayerConfig.Builder().uiConfig(UiConfig.Builder().hide(UiGroup.CENTER_CONTROLS).build()).build())
        idle()
        val container = controls(view)
        val center = container.views[UiGroup.CENTER_CONTROLS] as CenterControlsView
        assertFalse(center.b())
        assertTrue(container.views[UiGroup.CONTROLBAR]!!.b())

        // A second setup with a default config brings back the centre group that the first one
        // hid.
        player.setup(PlayerConfig.Builder().build())
        idle()
        assertTrue(center.b())
        // A tap shows the layers; once the player page reports play, pause replaces play and a second tap hides them.
        container.performClick()
        assertEquals(View.VISIBLE, center.visibility)
        // The ad controls follow the ad layer, which only an ad break shows: they stay hidden.
        assertEquals(View.GONE, (container.views[UiGroup.ADS_CONTROL] as View).visibility)
        (shadowOf(view.getChildAt(0) as WebView).getJavascriptInterface("PlaybackEventHandler") as WebEventBridge)
            .onEvent(PlaybackEvent.PLAY.ordinal, """{"oldstate":"paused","playReason":"interaction"}""")
        idle()
        assertEquals(View.VISIBLE, center.pauseButton.visibility)
        assertEquals(View.GONE, center.playButton.visibility)
        container.performClick()
        // Advancing the main looper's clock by three seconds lets any delayed hide posted by the
        // tap run before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.GONE, center.visibility)
        // performClick runs the listener even on a hidden view, so pause can still be driven here.
        center.pauseButton.performClick()
        assertEquals("playerInstance.pause();", scripts(center).last())
        // Without controls the controls row goes.
        container.viewModel.updateControls(false)
        assertEquals(View.GONE, container.t.visibility)
    }
}
