/*
 * Maps a controls event type through ControlsSwitchMap to a controls-toggle, display-click or
 * control-bar-visibility event built from the JSON payload; unmapped ordinals give null.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.Event;

import org.json.JSONException;
import org.json.JSONObject;

import player.events.ControlsEvent2;

public final class ControlsEventParser extends EventParser {

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) throws JSONException {
        ControlsEvent2 event = (ControlsEvent2) eventType;
        Event parsedEvent;
        switch (ControlsSwitchMap.controlsEvent2Ordinals[event.ordinal()]) {
            case 1:
                boolean controls = eventJson.optBoolean("controls", false);
                parsedEvent = new ControlsEvent(player, controls);
                break;
            case 2:
                parsedEvent = new DisplayClickEvent(player);
                break;
            case 3:
                // Unlike the optional reads elsewhere, getBoolean throws JSONException when
                // "visible" is absent or cannot be read as a boolean, and parse passes that
                // exception to its caller.
                boolean visible = eventJson.getBoolean("visible");
                parsedEvent = new ControlBarVisibilityEvent(player, visible);
                break;
            default:
                parsedEvent = null;
                break;
        }
        return parsedEvent;
    }
}
