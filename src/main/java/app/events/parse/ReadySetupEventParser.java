/*
 * Builds a ReadyEvent with its setup time, or a SetupErrorEvent with a message and code, from the
 * payload, using defaults for any missing key; other ordinals give null.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;

import org.json.JSONObject;

import player.events.SetupEvent;

public final class ReadySetupEventParser extends EventParser {

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) {
        SetupEvent event = (SetupEvent) eventType;
        Event parsedEvent;
        // ReadySetupSwitchMap fills only indices 1 and 2, so the SetupEvent constant with ordinal
        // 0 maps to 0 and returns null here.
        switch (ReadySetupSwitchMap.setupEventOrdinals[event.ordinal()]) {
            case 1:
                double setupTime = eventJson.optDouble("setupTime", 0.0);
                parsedEvent = new ReadyEvent(player, setupTime);
                break;
            case 2:
                String message = eventJson.optString("message", "");
                int code = eventJson.optInt("code", -1);
                parsedEvent = new SetupErrorEvent(player, message, code);
                break;
            default:
                parsedEvent = null;
        }
        return parsedEvent;
    }
}
