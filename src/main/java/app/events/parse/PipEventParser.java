/*
 * Produces a PipOpenEvent for case 1 and a PipCloseEvent for case 2 from PipSwitchMap, never
 * reading the JSON payload, and produces null for any other ordinal.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;

import org.json.JSONObject;

import player.events.PipEvent;

public final class PipEventParser extends EventParser {

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) {
        // A type that is not a PipEvent fails here with ClassCastException before any lookup.
        PipEvent event = (PipEvent) eventType;
        Event parsedEvent;
        switch (PipSwitchMap.pipEventOrdinals[event.ordinal()]) {
            case 1:
                parsedEvent = new PipOpenEvent(player);
                break;
            case 2:
                parsedEvent = new PipCloseEvent(player);
                break;
            default:
                parsedEvent = null;
        }
        return parsedEvent;
    }
}
