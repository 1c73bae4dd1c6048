/*
 * Serves a WebVTT thumbnail track and a sprite PNG from a local HttpServer. It checks that
 * ThumbnailProvider finds the thumbnails track in a playlist item, loads it, and returns frames
 * cut from the sprite by each cue's xywh fragment. Two further tests feed track text straight into
 * VttResponseHandler to check how sprite URLs are resolved and how a bad crop is handled.
 */
package app.thumbnails

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.jwplayer.pub.api.events.PlaylistItemEvent
import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.api.media.captions.CaptionType
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import player.eventdispatch.PlaylistEventRouter
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

/**
 * NATIVE graphics mode gives real bitmap encoding and decoding, so the sprite can be compressed
 * here and cropped by the provider.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThumbnailProviderTest {

    /**
     * Two five-second cues that use a relative sprite path. The first cue crops the left 160×90 of
     * the sprite, the second the right half.
     */
    private val vtt = "WEBVTT\n\n00:00.000 --> 00:05.000\nsprite.png#xywh=0,0,160,90\n\n" +
            "00:05.000 --> 00:10.000\nsprite.png#xywh=160,0,160,90\n"
    private lateinit var server: HttpServer
    private lateinit var provider: ThumbnailProvider

    @Before
    fun setUp() {
        // A blank 320×90 PNG, exactly wide enough for both 160-pixel crops.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(320, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Port 0 lets the system pick a free port, which the tests read back from
        // server.address.port.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/thumbs/") { exchange ->
            val body = if (exchange.requestURI.path.endsWith(".vtt")) vtt.toByteArray() else png
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        provider = ThumbnailProvider(RuntimeEnvironment.getApplication(),
            PlaylistEventRouter(Handler(Looper.getMainLooper())))
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    @Test
    fun thumbnailTrackGivesCroppedFrames() {
        val track = Caption.Builder().kind(CaptionType.THUMBNAILS)
            .file("http://127.0.0.1:${server.address.port}/thumbs/t.vtt").build()
        val item = PlaylistItem.Builder().file("https://cdn.example/v.m3u8").tracks(listOf(track)).build()

        provider.onPlaylistItem(PlaylistItemEvent(null, 0, item))
        val deadline = System.currentTimeMillis() + 10_000
        // Loading happens off the main thread with results delivered to the main looper, so the
        // loop idles that looper and polls for up to 10 seconds.
        while (provider.getThumbnail(6.0) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // 6.0 seconds falls in the second cue (5–10 s), so the result is the right-hand 160×90
        // crop.
        val frame = provider.getThumbnail(6.0)!!
        assertEquals(160, frame.width)
        assertEquals(90, frame.height)
        // The relative sprite.png is resolved against the folder of the .vtt URL.
        assertEquals("http://127.0.0.1:${server.address.port}/thumbs/sprite.png", (provider.cues[1] as ThumbnailCue).url)
        // 12.0 seconds is past the end of the last cue, so no frame is returned.
        assertNull(provider.getThumbnail(12.0))
    }

    @Test
    fun absoluteSpriteUrlIsNotJoinedToTheVttFolder() {
        // The track URL is set directly, so only the response handler runs and nothing is fetched.
        provider.thumbnailsUrl = "https://cdn.example/thumbs/t.vtt"
        val sprite = "http://127.0.0.1:${server.address.port}/sprites/s.png"

        // A sprite URL that already has a scheme must be kept as given, not joined to the track's
        // folder.
        VttResponseHandler(provider).onResponse("WEBVTT\n\n00:00.000 --> 00:05.000\n$sprite#xywh=0,0,160,90\n")

        assertEquals(sprite, (provider.cues[0] as ThumbnailCue).url)
    }

    @Test
    fun cropThatIsNoNumberStopsTheParse() {
        provider.thumbnailsUrl = "https://cdn.example/thumbs/t.vtt"

        // The "a" in the crop makes number parsing throw out of onResponse, and no cue from that
        // text is kept.
        assertThrows(NumberFormatException::class.java) {
            VttResponseHandler(provider).onResponse("WEBVTT\n\n00:00.000 --> 00:05.000\nsprite.png#xywh=a,0,160,90\n")
        }
        assertEquals(0, provider.cues.size)
    }
}
