/*
 * Base for the parsers here: each one turns an event enum and a JSON payload into an event bound
 * to player.
 */
package app.events.parse;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventParser {

    public JWPlayer player;

    public abstract Event parse(Enum eventType, JSONObject eventJson) throws JSONException;
}
