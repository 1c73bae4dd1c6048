/*
 * Checks what a JWPlayerView does once its player is created in Robolectric: the WebView it loads,
 * licence reporting, picture-in-picture, the fullscreen dialog and caption choices. Each test
 * starts from the same @Before setup, where getPlayer(activity) must give a PlayerImpl. The main
 * looper is then idled, and the view's first child is the WebView that the tests inspect through
 * Robolectric's shadow.
 */
package player.setup

import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.jwplayer.pub.api.fullscreen.FullscreenDialog
import com.jwplayer.pub.view.JWPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowWebView
import player.PlayerImpl
import com.longtailvideo.jwplayer.exoplayer.ProviderApi
import java.util.Locale
import player.bridge.PendingSetup
import web.bridge.LicenseBridge

@RunWith(RobolectricTestRunner::class)
class PlayerFactoryTest {
    private lateinit var view: JWPlayerView
    private lateinit var web: ShadowWebView
    private lateinit var activity: AppCompatActivity

    @Before
    fun createPlayer() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        view = JWPlayerView(activity)
        activity.setContentView(view)
        assertTrue(view.getPlayer(activity) is PlayerImpl)
        shadowOf(Looper.getMainLooper()).idle()
        web = shadowOf(view.getChildAt(0) as WebView)
    }

    @Test
    fun setupLoadsThePlayerPageAndEndsAtTheInvalidLicence() {
        assertTrue((view.getChildAt(0) as WebView).settings.javaScriptEnabled)
        // The player page is loaded as data with this base URL, so the shadow's last
        // loadDataWithBaseURL call holds it.
        assertEquals("https://intercept.jw/assets/jwplayer/jwplayer_container_debug.html",
            web.lastLoadDataWithBaseURL.baseUrl)
        // The maker's script reports the licence it read: no key was stored, so it is invalid.
        (web.getJavascriptInterface("InitializationHandler") as LicenseBridge).storeKeyInformation("invalid", "", 0)
        assertTrue(ShadowLog.getLogsForTag("LICENSE ERROR").isNotEmpty())
    }

    @Test
    fun pictureInPictureNeedsTheRegisteredActivity() {
        val player = view.getPlayer()!!
        // Entering picture-in-picture returns false until registerActivityForPip is called, then
        // true with the activity in picture-in-picture mode.
        assertFalse(player.enterPictureInPictureMode())

        player.registerActivityForPip(activity, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(player.enterPictureInPictureMode())
        assertTrue(activity.isInPictureInPictureMode)
    }

    @Test
    fun fullscreenOpensTheDefaultFullscreenDialogAndTellsThePage() {
        val player = view.getPlayer() as PlayerImpl
        player.setFullscreen(true, false)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is FullscreenDialog && dialog.isShowing)
        val scripts = (player.playerController.setupDispatcher.pendingQueue.b as List<*>).map { (it as PendingSetup).script }
        // The last queued script tells the page about fullscreen, so the page and the native
        // dialog agree.
        assertEquals("playerInstance.set('fullscreen', true);", scripts.last())

        player.setFullscreen(false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun captionChoicesGoToTheMediaProviderInUse() {
        val player = view.getPlayer() as PlayerImpl
        val chosen = mutableListOf<Any>()
        // A recording ProviderApi assigned to playerCore.c collects what the caption calls pass
        // on, in order.
        player.playerController.playerCore.c = object : ProviderApi {
            override fun setSubtitlesTrack(track: Int) { chosen += track }
            override fun setLocale(locale: Locale) { chosen += locale }
            override fun getPlayer() = null
            override fun getProviderId() = "p0"
        }
        // An int index goes to setSubtitlesTrack, and a language tag string goes to setLocale as
        // Locale.forLanguageTag("es-PY").
        player.setCurrentCaptions(2)
        player.setCurrentCaptions("es-PY")
        assertEquals(listOf(2, Locale.forLanguageTag("es-PY")), chosen)
    }
}
