/*
 * Converts a cast event type and its JSON payload into a CastEvent when CastSwitchMap gives case
 * 1, and into null otherwise.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.Event;

import org.json.JSONObject;

import player.events.CastEvent2;

public final class CastEventParser extends EventParser {

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) {
        CastEvent2 event = (CastEvent2) eventType;
        Event parsedEvent;
        switch (CastSwitchMap.castEvent2Ordinals[event.ordinal()]) {
            case 1:
                // Missing keys fall back to not available, not active and an empty device name, so
                // a payload of {} still yields a CastEvent.
                boolean available = eventJson.optBoolean("available", false);
                boolean active = eventJson.optBoolean("active", false);
                String deviceName = eventJson.optString("deviceName", "");
                parsedEvent = new CastEvent(player, available, active, deviceName);
                break;
            default:
                parsedEvent = null;
                break;
        }
        return parsedEvent;
    }
}
