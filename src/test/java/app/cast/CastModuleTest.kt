/*
 * Checks that a JW Player view still sets up when the Chromecast module is on the classpath but
 * Play services are absent, and that casting stays off. The test builds an activity, attaches a
 * JWPlayerView and sets up a one-item playlist. It then idles the main looper before reading the
 * controller, the page's WebView and the casting menu.
 */
package app.cast

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.jwplayer.menu.CastingMenu
import com.jwplayer.pub.api.UiGroup
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.PlayerImpl
import player.bridge.PendingSetup

@RunWith(RobolectricTestRunner::class)
class CastModuleTest {

    @Test
    fun withTheModuleButNoPlayServicesTheCastPiecesStayOffAndThePlayerSetsUp() {
        // Class.forName throws ClassNotFoundException when the indicator class is absent, so the
        // test fails at once on a build without the module instead of passing for the wrong
        // reason.
        assertNotNull(Class.forName("com.jwplayer.modules.ChromecastModuleIndicator"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val view = JWPlayerView(activity)
        activity.setContentView(view)
        val player = view.getPlayer(activity) as PlayerImpl
        player.setup(PlayerConfig.Builder()
            .playlist(listOf(PlaylistItem.Builder().file("https://example.com/v.mp4").build())).build())
        // Runs everything that setup posted to the main looper, so the checks below see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle()

        // The setup asks the page for the module's casting plugin ...
        assertTrue((player.playerController.setupDispatcher.pendingQueue.d as PendingSetup).script.contains("\"casting\":{}"))
        // ... but without Play services no cast plugin is made or handed to the page.
        assertNull(player.playerController.castManager)
        assertNull(shadowOf(view.getChildAt(0) as WebView).getJavascriptInterface("NativeCastProvider"))
        val menu = player.controlsManager.groups[UiGroup.CASTING_MENU] as CastingMenu
        // Even an explicit request to show the casting menu's UI layer must leave uiLayerVisible
        // at false here.
        menu.setUiLayerVisibility(true)
        assertEquals(false, menu.uiLayerVisible.value)
    }
}
