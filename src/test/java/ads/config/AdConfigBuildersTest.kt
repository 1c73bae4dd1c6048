/*
 * Checks that each ad config builder sets its own ad client: the schedule builder gives an IMA
 * config holding the schedule given, and a bare DAI builder gives an IMA_DAI config with no ad
 * config.
 */
package ads.config

import com.jwplayer.pub.api.media.ads.AdClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigBuildersTest {

    @Test
    fun buildersSetTheirClient() {
        val schedule = listOf(JSONObject("""{"offset":"pre","tag":"https://ads.example/pre.xml"}"""))
        val scheduleBuilder = ScheduleAdConfigBuilder()
        scheduleBuilder.schedule = schedule
        val scheduleConfig = scheduleBuilder.build() as ScheduleAdConfig
        val daiConfig = ImaDaiAdConfigBuilder().build() as ImaDaiAdConfig

        assertEquals(AdClient.IMA, scheduleConfig.adClient)
        // assertSame, not assertEquals: the built config must keep the very list instance passed
        // in.
        assertSame(schedule, scheduleConfig.schedule)
        assertEquals(AdClient.IMA_DAI, daiConfig.adClient)
        assertNull(daiConfig.adConfig)
    }
}
