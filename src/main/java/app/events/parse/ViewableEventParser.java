/*
 * Creates a ViewableEvent for case 1 from ViewableSwitchMap, and null for other ordinals.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.ViewableEvent;

import org.json.JSONObject;

import player.events.ViewableEvent2;

public final class ViewableEventParser extends EventParser {

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) {
        ViewableEvent2 event = (ViewableEvent2) eventType;
        Event parsedEvent;
        switch (ViewableSwitchMap.viewableEventOrdinals[event.ordinal()]) {
            case 1:
                // The viewable flag is read as an int and any positive value counts as true: 1
                // gives true, while 0, a negative value or a missing key gives false.
                boolean viewable = eventJson.optInt("viewable", 0) > 0;
                parsedEvent = new ViewableEvent(player, viewable);
                break;
            default:
                parsedEvent = null;
        }
        return parsedEvent;
    }
}
