/*
 * Checks how CaptionMapper.toSideloadedTrack turns a JW Player Caption into a subtitle track. The
 * MIME type follows the file's extension, the label is kept, the isDefault setting chooses between
 * the default and autoselect flags, and the id starts with SIDELOADED.
 */
package app.player3

import androidx.media3.common.C
import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.api.media.captions.CaptionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptionMapperTest {

    @Test
    fun sideloadedCaptionBecomesSubtitleTrack() {
        val track = CaptionMapper.toSideloadedTrack(Caption.Builder().kind(CaptionType.CAPTIONS)
            .file("https://cdn.example/es.vtt").label("Español").isDefault(true).build())

        assertEquals("text/vtt", track.mimeType)
        assertEquals("Español", track.label)
        assertEquals(C.SELECTION_FLAG_DEFAULT, track.selectionFlags)
        // Only the id's prefix is fixed, so the test does not depend on the rest of it.
        assertTrue(track.id!!.startsWith("SIDELOADED"))
    }

    @Test
    fun fileWithoutKnownExtensionHasNoMimeType() {
        // The file has no extension and isDefault is not set, so no MIME type is derived and the
        // track is only auto-selected.
        val track = CaptionMapper.toSideloadedTrack(Caption.Builder().kind(CaptionType.CAPTIONS).file("https://cdn.example/subs").build())

        assertEquals("", track.mimeType)
        assertEquals(C.SELECTION_FLAG_AUTOSELECT, track.selectionFlags)
    }
}
