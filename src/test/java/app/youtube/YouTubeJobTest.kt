package app.youtube

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.player.ArticleTvVodPair
import com.dortedex.abc.domain.models.Article
import com.dortedex.abc.domain.models.TvVodV2
import com.dortedex.abc.presentation.views.tv.TvYTPlayerActivity
import com.google.gson.JsonParser
import com.google.gson.Gson
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * A YouTube video (TvYTPlayerActivity): the served player library loads its IFrame page with the IFrame
 * options that YouTubePlayerParams holds (controls shown), and once the page reports ready the screen loads the article's video.
 */
@RunWith(RobolectricTestRunner::class)
class YouTubeJobTest {

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun theIFramePageLoadsWithTheOptionsAndTheVideoLoadsWhenItIsReady() {
        val json = JsonParser.parseString(File("stubs/server/data/articles.json").readText()).asJsonArray
            .first { it.asJsonObject["_id"].asString == "tv-003" }
        val article = Gson().fromJson(json, Article::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), TvYTPlayerActivity::class.java)
            .putExtra(TvYTPlayerActivity.EXTRA_VIDEO, ArticleTvVodPair(article, TvVodV2("Videos", listOf(article))))
        val screen = Robolectric.buildActivity(TvYTPlayerActivity::class.java, intent).setup().get()
        // The library waits for the phone to report a network before it loads the page.
        val connectivity = screen.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()

        val page = shadowOf(webView(screen.window.decorView)!!)
        assertEquals("https://www.youtube.com", page.lastLoadDataWithBaseURL.baseUrl)
        val options = Regex("""playerVars: (\{[^}]*\})""").find(page.lastLoadDataWithBaseURL.data)!!.groupValues[1]
        // The library's default options: YouTubePlayerParams' with the player's controls shown.
        assertEquals(YouTubePlayerParams().apply { putParameter(1, "controls") }.parameters.toString(), JSONObject(options).toString())

        val bridge = page.getJavascriptInterface("YouTubePlayerBridge")
        bridge.javaClass.getMethod("sendYouTubeIFrameAPIReady").invoke(bridge)
        bridge.javaClass.getMethod("sendReady").invoke(bridge)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.lastLoadedUrl + page.lastEvaluatedJavascript, "${page.lastLoadedUrl} ${page.lastEvaluatedJavascript}".contains("loadVideo('yTv003abcde'"))
    }
}
