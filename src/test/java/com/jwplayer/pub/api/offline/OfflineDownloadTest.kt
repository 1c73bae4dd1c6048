/*
 * Tests the offline download manager built by OfflineDownloadFactory on top of Media3. An
 * in-process HTTP server on a free loopback port serves a small DASH manifest, with or without
 * Widevine protection, and counts every other request. Tests pass playlist items pointing at it to
 * prepareMediaDownload and poll the main looper until the listener hears back. They then read the
 * intents the manager starts on Media3's DownloadService to see what was queued or removed.
 * Decoders come from ShadowMediaCodecList, so MediaCodecUtil's cache is cleared after codecs are
 * added and in teardown, keeping decoder lists from leaking between tests.
 */
package com.jwplayer.pub.api.offline

import android.app.Application
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import android.os.Looper
import androidx.media3.common.StreamKey
import androidx.media3.exoplayer.drm.DrmSession
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.offline.DownloadRequest
import app.download2.DownloadManagerImpl
import com.jwplayer.pub.api.configuration.DrmConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import androidx.media3.exoplayer.offline.DownloadService
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
class OfflineDownloadTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Serves the DASH manifest at /clear.mpd, and with Widevine scheme data at /drm.mpd; counts other requests. */
    private val manifests = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // The DRM marker sits inside both adaptation sets, so /drm.mpd protects video and
            // audio alike, while the clear manifest simply drops the marker.
            val body = if (path.endsWith(".mpd")) MPD.replace("DRM", if (path == "/drm.mpd") WIDEVINE else "").toByteArray() else ByteArray(0)
            if (!path.endsWith(".mpd")) otherRequests++
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        start()
    }
    /**
     * Port 0 let the system pick a free port, which is read back here to build the URLs.
     */
    private val base = "http://127.0.0.1:${manifests.address.port}/"
    /**
     * Volatile because the server's handler thread writes the count while the test thread reads
     * it.
     */
    @Volatile private var otherRequests = 0

    /**
     * Records the three option lists and the last failure; progress and completion are ignored
     * because these tests stop once a download is queued.
     */
    private class Host : MediaDownloadResultListener {
        var options: List<List<MediaDownloadOption>>? = null
        var failure: Exception? = null
        override fun onDownloadOptionsAvailable(videoOptions: List<MediaDownloadOption>, audioOptions: List<MediaDownloadOption>,
                                                textOptions: List<MediaDownloadOption>) { options = listOf(videoOptions, audioOptions, textOptions) }
        override fun onDownloadUpdate(id: String, percentDownloaded: Float) {}
        override fun onDownloadComplete(id: String) {}
        override fun onMediaDownloadFailed(exception: Exception) { failure = exception }
    }

    @After
    fun stop() {
        manifests.stop(0)
        MediaCodecUtil.clearDecoderInfoCache()
    }

    /**
     * Gives up after 100 rounds of 50 ms, about five seconds, without failing; the assertions that
     * follow then report the timeout, for example as null options.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 1..100) {
            if (done()) return
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theManagerReadsMedia3sIndexAndHandsRemovalsToTheDownloadService() {
        val manager = OfflineDownloadFactory.getOfflineDownloadManager(app)
        // A fresh app has nothing in Media3's download index, so m1 is unknown and the list is
        // empty, yet the removal is still forwarded to the service.
        assertFalse(manager.isDownloaded("m1"))
        assertTrue(manager.allDownloads.isEmpty())

        manager.removeDownload(app, "m1")

        val intent = shadowOf(app).nextStartedService
        assertEquals(DownloadService.ACTION_REMOVE_DOWNLOAD, intent.action)
        assertEquals("m1", intent.getStringExtra(DownloadService.KEY_CONTENT_ID))
    }

    @Test
    fun theHostPicksAmongTheOfferedTracksAndTheChosenOnesAreQueued() {
        // The phone's AVC and AAC decoders: only tracks it can play are offered.
        val level = CodecProfileLevel().apply { profile = CodecProfileLevel.AVCProfileBaseline; level = CodecProfileLevel.AVCLevel4 }
        // Baseline profile at level 4 is expected to cover both video representations in the
        // manifest, and the AAC decoder covers its audio set.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc").setCapabilities(CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080)).setProfileLevels(arrayOf(level)).setColorFormats(intArrayOf(21)).build()).build())
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac").setCapabilities(CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createAudioFormat("audio/mp4a-latm", 48000, 2)).build()).build())
        // Decoder lookups are cached, so the cache is cleared here or the shadow codecs just added
        // would not be seen.
        MediaCodecUtil.clearDecoderInfoCache()
        val manager = OfflineDownloadFactory.getOfflineDownloadManager(app)
        val host = Host()
        manager.setMediaDownloadResultListener(host)

        manager.prepareMediaDownload(app, PlaylistItem.Builder().file(base + "clear.mpd").mediaId("d1").build())
        idleUntil { host.options != null }
        val (video, audio, text) = host.options!!
        // Labels follow the representation heights 360 and 720 and the audio set's language. The
        // manifest has no text set, so the text list is empty.
        assertEquals(listOf("360p", "720p"), video.map { it.label })
        assertEquals(listOf("es"), audio.map { it.label })
        assertTrue(text.isEmpty())
        // Queues the 720p video together with every audio option.
        manager.downloadMedia(app, video[1], audio)

        val intent = shadowOf(app).nextStartedService
        assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, intent.action)
        val request = intent.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!
        assertEquals("d1", request.id)
        // StreamKey takes period, group and track: the video set is group 0 and 720p is its track
        // 1, while the audio set is group 1 with track 0, all in period 0.
        assertEquals(listOf(StreamKey(0, 0, 1), StreamKey(0, 1, 0)), request.streamKeys)
    }

    @Test
    fun drmContentAsksThePhonesWidevineForTheOfflineLicenceAndItsErrorReachesTheHost() {
        val manager = OfflineDownloadFactory.getOfflineDownloadManager(app)
        val host = Host()
        manager.setMediaDownloadResultListener(host)

        manager.prepareMediaDownload(app, PlaylistItem.Builder().file(base + "drm.mpd").mediaId("d2")
            .drmConfig(DrmConfig.Builder().licenseUri(base + "licence").build()).build())
        idleUntil { host.failure != null }

        // The cast reaches the licence task the downloader built, whose URI must come from the
        // item's DrmConfig.
        val task = (manager as DownloadManagerImpl).downloader.downloadConfig.licenseTask
        assertEquals(base + "licence", task.mediaItem.licenseUri.toString())
        // Robolectric's MediaDrm opens no Widevine session, so the licence server is never asked.
        assertTrue(host.failure is DrmSession.DrmSessionException)
        assertEquals(0, otherRequests)
        // The failure arrives before any options are offered, so options stay null.
        assertNull(host.options)
    }

    companion object {
        private const val WIDEVINE = "<ContentProtection schemeIdUri=\"urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed\">" +
            "<cenc:pssh>AAAAIHBzc2gAAAAA7e+LqXnWSs6jyCfc1R0h7QAAAAA=</cenc:pssh></ContentProtection>"
        /**
         * A static, four-second presentation with two-second templated segments: one video set
         * with 360p and 720p representations and one Spanish audio set, each carrying the DRM
         * marker the handler replaces.
         */
        private const val MPD = "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" xmlns:cenc=\"urn:mpeg:cenc:2013\" type=\"static\" " +
            "mediaPresentationDuration=\"PT4S\"><Period><SegmentTemplate media=\"\$RepresentationID\$/\$Number\$.m4s\" duration=\"2\"/>" +
            "<AdaptationSet mimeType=\"video/mp4\" codecs=\"avc1.42c01e\">DRM<Representation id=\"v1\" width=\"640\" height=\"360\" " +
            "bandwidth=\"500000\"/><Representation id=\"v2\" width=\"1280\" height=\"720\" bandwidth=\"1500000\"/></AdaptationSet>" +
            "<AdaptationSet mimeType=\"audio/mp4\" codecs=\"mp4a.40.2\" lang=\"es\">DRM<Representation id=\"a1\" bandwidth=\"64000\"/>" +
            "</AdaptationSet></Period></MPD>"
    }
}
