/*
 * Builds a buffer-change event from optional JSON fields, defaulting the percent to 0 and the
 * position and duration to 0.0, and returns null for any other enum value.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.Event;

import org.json.JSONObject;

import player.events.BufferChangeEvent2;

public final class BufferEventParser extends EventParser {
    @Override
    public Event parse(Enum eventTypeEnum, JSONObject data) {
        BufferChangeEvent2 eventType = (BufferChangeEvent2)eventTypeEnum;
        switch (eventType) {
            case BUFFER_CHANGE:
                int percent = data.optInt("bufferPercent", 0);
                double bufferPosition = data.optDouble("position", 0.0d);
                double bufferDuration = data.optDouble("duration", 0.0d);
                return new BufferChangeEvent(player, percent, bufferPosition, bufferDuration);
        }
        return null;
    }
}
