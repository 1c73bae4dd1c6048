package app.offline

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadProgress
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import app.download2.DownloadManagerImpl
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.api.offline.OfflineDownloadFactory
import com.jwplayer.pub.view.JWPlayerView
import com.longtailvideo.jwplayer.exoplayer.ExoPlayerController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.PlayerImpl

@RunWith(RobolectricTestRunner::class)
class CachedPlaybackTest {
    // The offline download manager is one per process, so the download is taken out again after the test.
    private val index = (OfflineDownloadFactory.getOfflineDownloadManager(RuntimeEnvironment.getApplication())
        as DownloadManagerImpl).downloadIndex.downloadManager.downloadIndex as WritableDownloadIndex

    @After
    fun removeTheDownload() = index.removeDownload("m1")

    @Test
    fun aCompletedDownloadPlaysFromTheOfflineCacheAndAnyOtherItemStreams() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val request = DownloadRequest.Builder("m1", Uri.parse("https://example.com/m1.mp4")).setCustomCacheKey("m1-key").build()
        index.putDownload(
            Download(request, Download.STATE_COMPLETED, 0, 0, 100, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE, DownloadProgress()))
        val view = JWPlayerView(activity)
        activity.setContentView(view)
        val player = view.getPlayer(activity) as PlayerImpl
        val downloaded = PlaylistItem.Builder().file("https://example.com/m1.mp4").mediaId("m1").build()
        val streamed = PlaylistItem.Builder().file("https://example.com/m2.mp4").mediaId("m2").build()
        player.setup(PlayerConfig.Builder().playlist(listOf(downloaded, streamed)).build())
        shadowOf(Looper.getMainLooper()).idle()
        val host = (player.playerController.playerCore.c as ExoPlayerController).host

        host.loadMedia(downloaded.file, false, 0, 3, downloaded, 1f, emptyList<Any>(), false)
        assertEquals("m1-key", host.session.player.currentMediaItem!!.localConfiguration!!.customCacheKey)

        host.releasePlayer(false)
        host.loadMedia(streamed.file, false, 0, 3, streamed, 1f, emptyList<Any>(), false)
        assertEquals(null, host.session.player.currentMediaItem!!.localConfiguration!!.customCacheKey)
    }
}
