/*
 * Builds a fullscreen event whose flag defaults to false when missing, and returns null for any
 * other enum value.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.FullscreenEvent;

import org.json.JSONObject;

import player.events.FullscreenEvent2;

public final class FullscreenEventParser extends EventParser {
    @Override
    public Event parse(Enum eventTypeEnum, JSONObject data) {
        FullscreenEvent2 eventType = (FullscreenEvent2) eventTypeEnum;
        switch (eventType) {
            case FULLSCREEN: {
                boolean fullscreen = data.optBoolean("fullscreen", false);
                return new FullscreenEvent(player, fullscreen);
            }
            default:
                break;
        }
        return null;
    }
}
