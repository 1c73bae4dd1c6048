package com.jwplayer.pub.api.offline

import android.app.Application
import android.os.Looper
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import androidx.media3.exoplayer.offline.DownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ContentServerRule

@RunWith(RobolectricTestRunner::class)
class OfflineDownloadTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theManagerReadsMedia3sIndexAndHandsRemovalsToTheDownloadService() {
        val manager = OfflineDownloadFactory.getOfflineDownloadManager(app)
        assertFalse(manager.isDownloaded("m1"))
        assertTrue(manager.allDownloads.isEmpty())

        manager.removeDownload(app, "m1")

        val intent = shadowOf(app).nextStartedService
        assertEquals(DownloadService.ACTION_REMOVE_DOWNLOAD, intent.action)
        assertEquals("m1", intent.getStringExtra(DownloadService.KEY_CONTENT_ID))
    }

    @Test
    fun preparingAProgressiveItemQueuesTheWholeStreamWithTheDownloadService() {
        val manager = OfflineDownloadFactory.getOfflineDownloadManager(app)
        manager.prepareMediaDownload(app, PlaylistItem.Builder().file(content.server.url + "stream/am").mediaId("am").build())
        var intent = shadowOf(app).nextStartedService
        for (i in 1..100) {
            if (intent != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            intent = shadowOf(app).nextStartedService
        }

        assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, intent.action)
    }

    companion object {
        @ClassRule @JvmField val content = ContentServerRule()
    }
}
