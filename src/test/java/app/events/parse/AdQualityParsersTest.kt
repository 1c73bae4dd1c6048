/*
 * Feeds hand-written JSON payloads to the ad, quality and meta event parsers and checks the typed
 * events they return. Each parse call takes an event kind and a JSONObject. The tests fix which
 * keys map to which fields, which absent keys give null, and which absent keys make the parser
 * throw JSONException.
 */
package app.events.parse

import com.jwplayer.pub.api.events.AdBreakStartEvent
import com.jwplayer.pub.api.events.LevelsEvent
import com.jwplayer.pub.api.media.ads.AdClient
import com.jwplayer.pub.api.media.ads.AdPosition
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import player.events.AdEvent
import player.events.LevelsEvent2
import player.events.MetaEvent2

@RunWith(RobolectricTestRunner::class)
class AdQualityParsersTest {

    @Test
    fun adBreakStartCarriesPositionAndClient() {
        val event = AdEventParser().parse(AdEvent.AD_BREAK_START,
            JSONObject("""{"adposition":"mid","client":"vast"}""")) as AdBreakStartEvent

        assertEquals(AdPosition.MID, event.adPosition)
        assertEquals(AdClient.VAST, event.client)
    }

    @Test
    fun adBreakWithoutClientHasNone() {
        // An empty payload still gives an AdBreakStartEvent, and its client must be null rather
        // than a default value.
        val event = AdEventParser().parse(AdEvent.AD_BREAK_START, JSONObject("{}")) as AdBreakStartEvent

        assertNull(event.client)
    }

    @Test(expected = JSONException::class)
    fun impressionWithoutTagThrows() {
        AdEventParser().parse(AdEvent.AD_IMPRESSION, JSONObject("""{"adposition":"pre","client":"vast"}"""))
    }

    @Test
    fun levelsComeWithTheirFigures() {
        // Index 1 is the 720p level; the Auto entry at index 0 carries only a label, so the list
        // must still parse both entries for levels[1] to exist.
        val event = QualityEventParser().parse(LevelsEvent2.LEVELS, JSONObject("""{"currentQuality":1,
            "levels":[{"label":"Auto"},{"label":"720p","width":1280,"height":720,"bitrate":2500000,"playlistPosition":2}]}""")) as LevelsEvent

        assertEquals(1, event.currentQualityIndex)
        assertEquals(720, event.levels[1].height)
        assertEquals(2, event.levels[1].playlistPosition)
    }

    @Test(expected = JSONException::class)
    fun metaWithoutMetadataThrows() {
        // values()[0] takes whichever meta event kind is declared first; an empty payload must
        // make the parse throw for it.
        MetaEventParser().parse(MetaEvent2.values()[0], JSONObject("{}"))
    }
}
