/*
 * Builds audio-track events from JSON: the track list is parsed element by element through
 * AudioTrackJson, and a track change carries only the new index.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.media.audio.AudioTrack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json2.AudioTrackJson;
import player.events.AudioTrackEvent;

public final class AudioEventParser extends EventParser {

    public static final AudioTrackJson audioTrackParser = new AudioTrackJson();

    @Override
    public Event parse(Enum eventTypeEnum, JSONObject data) throws JSONException {
        // The enum must be an AudioTrackEvent, or the cast throws ClassCastException.
        AudioTrackEvent eventType = (AudioTrackEvent) eventTypeEnum;
        switch (eventType) {
            case AUDIO_TRACKS: {
                JSONArray jsonArray = data.optJSONArray("tracks");
                // Null when "tracks" is absent, as opposed to an empty list for an empty array.
                List<AudioTrack> tracks = null;
                if (jsonArray != null) {
                    tracks = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        tracks.add(AudioTrackJson.parseAudioTrack(jsonArray.getJSONObject(i)));
                    }
                }
                // Defaults differ: a missing index is -1 in the track list but 0 in the change
                // event.
                int currentTrack = data.optInt("currentTrack", -1);
                return new AudioTracksEvent(player, tracks, currentTrack);
            }
            case AUDIO_TRACK_CHANGED: {
                int currentTrack = data.optInt("currentTrack", 0);
                return new AudioTrackChangedEvent(player, currentTrack);
            }
            default:
                break;
        }
        return null;
    }
}
