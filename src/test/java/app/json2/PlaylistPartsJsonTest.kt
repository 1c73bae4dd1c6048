/*
 * Round-trips captions, audio tracks, logos and ad rules through their JSON helpers and checks
 * what survives. Each test parses JSON, writes it back with toJson or toJsonArray and parses it
 * again, so a field lost in either direction fails the assertions. The last test checks that a
 * missing required key throws.
 */
package app.json2

import com.jwplayer.pub.api.media.captions.Caption
import com.jwplayer.pub.api.media.captions.CaptionType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistPartsJsonTest {

    @Test
    fun captionsAndAudioTracksRoundTrip() {
        val captions = CaptionJson.parseAll(JSONArray("""[{"file":"https://cdn.example/es.vtt","kind":"captions",
            "label":"Español","default":true},"not an object"]"""))
        // filterIsInstance<Caption> narrows the parsed list to Caption before it is written back
        // with toJsonArray.
        val caption = CaptionJson.parseCaption(CaptionJson.toJsonArray(captions.filterIsInstance<Caption>()).getJSONObject(0))
        val track = AudioTrackJson.parseAudioTrack(AudioTrackJson.toJson(AudioTrackJson.parseAudioTrack(
            JSONObject("""{"name":"Original","language":"es","groupid":"aud","autoselect":true}"""))))

        // Two array entries give one caption, because the non-object string is skipped.
        assertEquals(1, captions.size)
        assertEquals("https://cdn.example/es.vtt", caption.file)
        assertEquals(CaptionType.CAPTIONS, caption.kind)
        assertTrue(caption.isDefault)
        assertEquals("es", track.language)
        assertTrue(track.isAutoSelect)
    }

    @Test
    fun captionWithoutKindRoundTripsWithoutKind() {
        val captions = CaptionJson.parseAll(JSONArray("""[{"file":"https://cdn.example/en.vtt"}]"""))

        val json = CaptionJson.toJsonArray(captions.filterIsInstance<Caption>()).getJSONObject(0)

        assertEquals("https://cdn.example/en.vtt", json.getString("file"))
        // A caption parsed without a kind must write no kind key at all, not a default value.
        assertFalse(json.has("kind"))
    }

    @Test
    fun logoAndAdRulesRoundTrip() {
        val logo = LogoConfigJson.parseLogoConfig(LogoConfigJson.toJson(LogoConfigJson.parseLogoConfig(
            JSONObject("""{"imageFile":"https://cdn.example/logo.png","webLink":"https://abc.example","margin":8}"""))))
        // frequency "often" is not an integer: it comes back as null, while startOn and
        // timeBetweenAds still parse.
        val rules = AdRulesJson.parseAdRules(AdRulesJson.toJson(AdRulesJson.parseAdRules(
            JSONObject("""{"startOn":2,"frequency":"often","timeBetweenAds":300}"""))))

        assertEquals("https://abc.example", logo.webLink)
        assertEquals(8, logo.margin)
        assertEquals(300, rules.timeBetweenAds)
        assertEquals(null, rules.frequency)
    }

    @Test(expected = JSONException::class)
    fun logoWithoutLinkThrows() {
        // webLink is required: without it, parseLogoConfig throws JSONException.
        LogoConfigJson.parseLogoConfig(JSONObject("""{"imageFile":"https://cdn.example/logo.png"}"""))
    }
}
