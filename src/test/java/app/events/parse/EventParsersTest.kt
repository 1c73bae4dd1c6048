/*
 * Turns JSON payloads into player events through the state, captions and audio parsers, and checks
 * one dispatch path. The parsing tests compare the returned event's fields with the payload. The
 * audio test also passes the parsed event to an AudioTrackEventDispatcher built on a main-looper
 * Handler, so it idles that looper before reading the listener's result. The last two tests fix
 * the failure modes: a missing oldstate key throws JSONException, and an unknown state name throws
 * IllegalArgumentException.
 */
package app.events.parse

import android.os.Handler
import android.os.Looper
import com.jwplayer.pub.api.PlayerState
import com.jwplayer.pub.api.events.AudioTracksEvent
import com.jwplayer.pub.api.events.CaptionsListEvent
import com.jwplayer.pub.api.events.PlayEvent
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents
import com.jwplayer.pub.api.media.captions.CaptionType
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.eventdispatch.AudioTrackEventDispatcher
import player.events.AudioTrackEvent
import player.events.CaptionEvent
import player.events.PlaybackEvent
import player.events.PlayerErrorEvent

@RunWith(RobolectricTestRunner::class)
class EventParsersTest {

    @Test
    fun playPayloadGivesPlayEvent() {
        val event = PlayerStateEventParser().parse(PlaybackEvent.PLAY,
            JSONObject("""{"oldstate":"paused","newstate":"playing","playReason":"interaction"}""")) as PlayEvent

        // Only oldState is checked: the string "paused" must map to PlayerState.PAUSED.
        assertEquals(PlayerState.PAUSED, event.oldState)
    }

    @Test
    fun errorPayloadKeepsItsCodes() {
        val event = PlayerStateEventParser().parse(PlaybackEvent.ERROR,
            JSONObject("""{"message":"Cannot load M3U8","code":232011,"exceptionIdentifier":3}""")) as PlayerErrorEvent

        assertEquals("Cannot load M3U8", event.message)
        // The code and exceptionIdentifier keys come through unchanged as errorCode 232011 and
        // subCode 3.
        assertEquals(232011, event.errorCode)
        assertEquals(3, event.subCode)
    }

    @Test
    fun captionsListSkipsEntriesThatAreNoObjects() {
        val event = CaptionsEventParser().parse(CaptionEvent.CAPTIONS_LIST, JSONObject("""{"track":1,"tracks":[
            {"id":"https://cdn.example/es.vtt","label":"Español","kind":"captions"},"off"]}""")) as CaptionsListEvent

        // The bare string "off" is dropped, so one caption remains, yet currentCaptionIndex still
        // keeps the payload's track value of 1.
        assertEquals(1, event.captions.size)
        assertEquals(CaptionType.CAPTIONS, event.captions[0].kind)
        assertEquals(1, event.currentCaptionIndex)
    }

    @Test
    fun audioTracksReachTheirListener() {
        val event = AudioEventParser().parse(AudioTrackEvent.AUDIO_TRACKS, JSONObject("""{"currentTrack":0,
            "tracks":[{"name":"Original","language":"es"},{"name":"English","language":"en"}]}""")) as AudioTracksEvent
        val dispatcher = AudioTrackEventDispatcher(Handler(Looper.getMainLooper()))
        var received: AudioTracksEvent? = null
        dispatcher.a(AudioTrackEvent.AUDIO_TRACKS, VideoPlayerEvents.OnAudioTracksListener { received = it })

        dispatcher.c(AudioTrackEvent.AUDIO_TRACKS, event)
        // Runs whatever is posted to the main looper before the listener's result is read.
        shadowOf(Looper.getMainLooper()).idle()

        // assertSame requires the listener to get the very object passed in, not an equal copy.
        assertSame(event, received)
        assertEquals("en", received!!.audioTracks[1].language)
    }

    @Test(expected = JSONException::class)
    fun payloadWithoutOldStateThrows() {
        PlayerStateEventParser().parse(PlaybackEvent.BUFFER, JSONObject("""{"reason":"loading"}"""))
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownStateThrows() {
        // oldstate is present here, so the exception must come from the unknown value "stalled"
        // and not from a missing key.
        PlayerStateEventParser().parse(PlaybackEvent.IDLE, JSONObject("""{"oldstate":"stalled"}"""))
    }
}
