/*
 * Turns a volume event type into a MuteEvent (case 1) or a VolumeEvent (case 2) from the JSON
 * payload, or into null for unmapped ordinals.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;

import org.json.JSONException;
import org.json.JSONObject;

import player.events.VolumeEvent2;

public final class MuteVolumeEventParser extends EventParser {

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) throws JSONException {
        VolumeEvent2 event = (VolumeEvent2) eventType;
        Event parsedEvent;
        switch (MuteVolumeSwitchMap.volumeEvent2Ordinals[event.ordinal()]) {
            case 1:
                // The mute flag is optional and defaults to false, but volume below is required:
                // getInt throws JSONException when "volume" is missing or not numeric.
                boolean muted = eventJson.optBoolean("mute", false);
                parsedEvent = new MuteEvent(player, muted);
                break;
            case 2:
                int volume = eventJson.getInt("volume");
                parsedEvent = new VolumeEvent(player, volume);
                break;
            default:
                parsedEvent = null;
                break;
        }
        return parsedEvent;
    }
}
