/*
 * Checks AdvertisingConfigJson in both directions. parseConfig picks the config class from the
 * client key and from whether a tag or a schedule is given, as the cases here show. toJson writes
 * a config back so that parsing it again gives the same values. The tests cover a VMAP tag, a VAST
 * schedule, an IMA tag config carried through a Parcel, an unknown client and a key of the wrong
 * type.
 */
package app.json2

import ads.config.AdTagConfig
import android.os.Parcel
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig
import com.jwplayer.pub.api.media.ads.AdClient
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdvertisingConfigJsonTest {

    private val json = AdvertisingConfigJson()

    @Test
    fun vmapTagRoundTrips() {
        // A vast client with a single tag parses as a VmapAdvertisingConfig, not as a
        // VastAdvertisingConfig.
        val config = json.parseConfig(JSONObject("""{"client":"vast","tag":"https://ads.example/vmap.xml",
            "skipoffset":5,"admessage":"Publicidad","rules":{"startOn":1,"frequency":2}}""")) as VmapAdvertisingConfig

        val back = json.parseConfig(json.toJson(config)) as VmapAdvertisingConfig

        assertEquals("https://ads.example/vmap.xml", back.tag)
        assertEquals(AdClient.VAST, back.adClient)
        assertEquals(5, back.skipOffset)
        assertEquals("Publicidad", back.adMessage)
        assertEquals(2, back.adRules.frequency)
    }

    @Test
    fun vastScheduleRoundTrips() {
        val config = json.parseConfig(JSONObject("""{"client":"vast","schedule":[
            {"offset":"pre","tag":"https://ads.example/pre.xml"},{"offset":"10","tag":"https://ads.example/mid.xml"}]}""")) as VastAdvertisingConfig

        val back = json.parseConfig(json.toJson(config)) as VastAdvertisingConfig

        assertEquals(2, back.schedule.size)
        // Schedule entries come back as JSONObjects, so the tag is read with getString.
        assertEquals("https://ads.example/mid.xml", (back.schedule[1] as JSONObject).getString("tag"))
    }

    @Test
    fun imaTagConfigCrossesAParcel() {
        val config = json.parseConfig(JSONObject("""{"client":"ima","tag":"https://ads.example/ima.xml",
            "imaSdkSettings":{"language":"es"}}""")) as AdTagConfig
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        // The parcel must be rewound to 0 before reading, or createFromParcel would start after
        // the written data.
        parcel.setDataPosition(0)

        val back = AdTagConfig.CREATOR.createFromParcel(parcel)

        assertEquals("https://ads.example/ima.xml", back.tag)
        assertEquals(AdClient.IMA, back.adClient)
        // imaSdkSettings survives as the raw JSON of adConfig, so its language key reads back as
        // es.
        assertEquals("es", back.adConfig.json.getString("language"))
    }

    @Test
    fun unknownClientGivesNull() {
        // freewheel is not a recognized client, so parseConfig returns null instead of throwing.
        assertNull(json.parseConfig(JSONObject("""{"client":"freewheel","tag":"t"}""")))
    }

    @Test(expected = JSONException::class)
    fun wronglyTypedKeyThrows() {
        // skipoffset must be a number; the string "soon" makes the parse throw JSONException
        // instead of being skipped.
        json.parseConfig(JSONObject("""{"client":"vast","tag":"t","skipoffset":"soon"}"""))
    }
}
