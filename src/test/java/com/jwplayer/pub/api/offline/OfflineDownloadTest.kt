package com.jwplayer.pub.api.offline

import android.app.Application
import androidx.media3.exoplayer.offline.DownloadService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
}
