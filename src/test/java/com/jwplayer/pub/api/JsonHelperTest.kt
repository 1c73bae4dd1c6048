/*
 * Round-trips a JW Player setup JSON through JsonHelper: it is parsed into a config, serialised
 * back with toJson, parsed again, and then checked field by field. The one fixture covers the
 * player flags, playback rates, an advertising block and a two-item playlist. The first item has
 * sources plus caption and thumbnail tracks, and the second has only a bare file. Two further
 * cases check that parsing returns null, not an exception, when a source lacks a file or when
 * playlist is a string rather than an array.
 */
package com.jwplayer.pub.api

import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig
import com.jwplayer.pub.api.media.captions.CaptionType
import com.jwplayer.pub.api.media.playlists.MediaType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonHelperTest {

    /**
     * The first item's source carries no type, so the HLS type asserted later must come from the
     * file itself. The second item has no sources array, only a top-level file.
     */
    private val configJson = JSONObject("""{"autostart":true,"mute":true,"playlistIndex":1,
        "playbackRates":[0.5,1,2],
        "advertising":{"client":"vast","tag":"https://ads.example/vmap.xml"},
        "playlist":[
          {"title":"Noticiero","mediaid":"abc123","duration":120,
           "sources":[{"file":"https://cdn.example/a/master.m3u8","label":"Auto"}],
           "tracks":[{"file":"https://cdn.example/a/es.vtt","kind":"captions","label":"Español","default":true},
                     {"file":"https://cdn.example/a/thumbs.vtt","kind":"thumbnails"}]},
          {"file":"https://cdn.example/b.mp4","title":"Deportes"}]}""")

    @Test
    fun configSurvivesTheRoundTrip() {
        val config = JsonHelper.parseConfigJson(JSONObject(JsonHelper.toJson(JsonHelper.parseConfigJson(configJson)!!)))!!

        assertTrue(config.autostart && config.mute)
        assertEquals(1, config.playlistIndex)
        // Index 2 of [0.5, 1, 2]; whole numbers in the array come back as doubles.
        assertEquals(2.0, config.playbackRates[2], 0.0)
        assertEquals("https://ads.example/vmap.xml", (config.advertisingConfig as VmapAdvertisingConfig).tag)
        val first = config.playlist[0]
        assertEquals("abc123", first.mediaId)
        assertEquals(120, first.duration)
        assertEquals(MediaType.HLS, first.sources[0].type)
        assertEquals(CaptionType.THUMBNAILS, first.tracks[1].kind)
        assertTrue(first.tracks[0].isDefault)
        assertEquals("https://cdn.example/b.mp4", config.playlist[1].file)
    }

    @Test
    fun playlistItemSurvivesTheRoundTrip() {
        // parsePlaylistJson reads the playlist array of the whole config, so index 0 is the
        // "Noticiero" item.
        val item = JsonHelper.parsePlaylistJson(configJson)!![0]

        val again = JsonHelper.parsePlaylistItemJson(JSONObject(JsonHelper.toJson(item)))!!

        assertEquals("Noticiero", again.title)
        assertEquals("https://cdn.example/a/master.m3u8", again.sources[0].file)
        assertEquals("Español", again.tracks[0].label)
    }

    @Test
    fun sourceWithoutFileGivesNull() {
        // A single source without a file makes the whole item null, not just that source.
        assertNull(JsonHelper.parsePlaylistItemJson(JSONObject("""{"title":"x","sources":[{"label":"HD"}]}""")))
    }

    @Test
    fun playlistThatIsNoArrayGivesNull() {
        assertNull(JsonHelper.parsePlaylistJson(JSONObject("""{"playlist":"https://cdn.example/feed.json"}""")))
        assertNull(JsonHelper.parseConfigJson(JSONObject("""{"playlist":"https://cdn.example/feed.json"}""")))
    }
}
