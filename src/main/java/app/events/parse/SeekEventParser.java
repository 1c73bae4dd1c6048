/*
 * Turns seek, seeked and time-update event types into player events that carry positions and a
 * duration read from the payload. The ordinal goes through SeekEventSwitchMap to case labels 1 to
 * 3.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;

import org.json.JSONObject;

import player.eventdispatch.SeekEventSwitchMap;
import player.events.SeekEvent2;

public final class SeekEventParser extends EventParser {

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) {
        SeekEvent2 event = (SeekEvent2) eventType;
        Event parsedEvent;
        // An ordinal left at 0 in SeekEventSwitchMap matches no case and
        // yields null.
        switch (SeekEventSwitchMap.$SwitchMap$player$events$SeekEvent2[event.ordinal()]) {
            case 1:
                // Every numeric key here is optional and defaults to 0, so {"position": 12.5}
                // gives a SeekEvent at 12.5 with offset 0.
                double position1 = eventJson.optDouble("position", 0);
                double offset = eventJson.optDouble("offset", 0);
                parsedEvent = new SeekEvent(player, position1, offset);
                break;
            case 2:
                double position2 = eventJson.optDouble("position", 0);
                parsedEvent = new SeekedEvent(player, position2);
                break;
            case 3:
                double position3 = eventJson.optDouble("position", 0);
                double duration = eventJson.optDouble("duration", 0);
                // With neither key present, for example a payload of {}, the time event reports
                // position 0 and duration 0.
                parsedEvent = new TimeEvent(player, position3, duration);
                break;
            default:
                parsedEvent = null;
        }
        return parsedEvent;
    }
}
