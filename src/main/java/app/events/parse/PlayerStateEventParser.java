/*
 * Converts playback-state event types into player events. Play, pause, buffer and idle carry the
 * previous state, and the first three also carry a reason. The other cases produce complete,
 * first-frame, error, warning and playback-rate events. The enum ordinal goes through
 * PlayerStateSwitchMap to case labels 1 to 9, and an unmapped ordinal yields null. Required keys
 * are read with getters that throw JSONException, and optional ones are read with defaults.
 */
package app.events.parse;

import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.BufferReason;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.WarningEvent;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import player.events.PlaybackEvent;
import player.events.PlayerErrorEvent;

@SuppressWarnings("WeakerAccess")
public final class PlayerStateEventParser extends EventParser {

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) throws JSONException {
        PlaybackEvent event = (PlaybackEvent) eventType;
        Event parsedEvent;
        switch (PlayerStateSwitchMap.playbackEventOrdinals[event.ordinal()]) {
            case 1:
                // "oldstate" is uppercased with Locale.US, so "idle" becomes "IDLE" before the
                // enum lookup whatever the device locale is. A name that matches no constant makes
                // valueOf throw IllegalArgumentException.
                PlayerState oldState = PlayerState.valueOf(
                        eventJson.getString("oldstate").toUpperCase(Locale.US));
                // Starts at UNKNOWN and keeps that value when "playReason" is absent or matches no
                // constant through equalsName; the first matching constant wins.
                PlayReason playReason = PlayReason.UNKNOWN;
                for (PlayReason item: PlayReason.values()) {
                    if (eventJson.has("playReason") && item.equalsName(eventJson.getString("playReason"))) {
                        playReason = item;
                        break;
                    }
                }
                parsedEvent = new PlayEvent(player, oldState, playReason);
                break;
            case 2:
                PlayerState oldState2 = PlayerState.valueOf(
                        eventJson.getString("oldstate").toUpperCase(Locale.US));
                // Same scan as for play reasons, here over PauseReason and the "pauseReason" key.
                PauseReason pauseReason = PauseReason.UNKNOWN;
                for (PauseReason item: PauseReason.values()) {
                    if (eventJson.has("pauseReason") && item.equalsName(eventJson.getString("pauseReason"))) {
                        pauseReason = item;
                        break;
                    }
                }
                parsedEvent = new PauseEvent(player, oldState2, pauseReason);
                break;
            case 3:
                PlayerState oldState3 = PlayerState.valueOf(
                        eventJson.getString("oldstate").toUpperCase(Locale.US));
                // Unlike play and pause reasons, the buffer reason is required and has no UNKNOWN
                // fallback: a missing "reason" throws JSONException, and an unrecognised one makes
                // valueOf throw IllegalArgumentException.
                String reason3 = eventJson.getString("reason").toUpperCase(Locale.US);
                BufferReason bufferReason = BufferReason.valueOf(reason3);
                parsedEvent = new BufferEvent(player, oldState3, bufferReason);
                break;
            case 4:
                PlayerState oldState4 = PlayerState.valueOf(
                        eventJson.getString("oldstate").toUpperCase(Locale.US));
                parsedEvent = new IdleEvent(player, oldState4);
                break;
            case 5:
                parsedEvent = new CompleteEvent(player);
                break;
            case 6:
                double loadTime = eventJson.optDouble("loadTime", 0.0);
                parsedEvent = new FirstFrameEvent(player, loadTime);
                break;
            case 7:
                String message7 = eventJson.optString("message", "");
                // Errors and warnings default to an empty message and -1 for any missing numeric
                // field, so {} still yields an event.
                int exceptionIdentifier = eventJson.optInt("exceptionIdentifier", -1);
                int code7 = eventJson.optInt("code", -1);
                parsedEvent = new PlayerErrorEvent(player, message7, exceptionIdentifier, code7);
                break;
            case 8:
                String message8 = eventJson.optString("message", "");
                int code8 = eventJson.optInt("code", -1);
                parsedEvent = new WarningEvent(player, message8, code8);
                break;
            case 9:
                // getDouble requires "playbackRate": {"playbackRate": 1.5} gives a rate of 1.5,
                // while a missing key throws JSONException.
                double playbackRate = eventJson.getDouble("playbackRate");
                parsedEvent = new PlaybackRateChangedEvent(player, playbackRate);
                break;
            default:
                parsedEvent = null;
                break;
        }
        return parsedEvent;
    }
}
