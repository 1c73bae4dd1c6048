/*
 * Turns a caption event type and its JSON payload into a player-API event. The enum ordinal goes
 * through CaptionsSwitchMap to a case label: case 1 builds a captions list from the payload's
 * tracks, case 2 builds a caption-track change, and any other label gives null. Both events carry
 * the inherited player field as it stands at call time.
 */
package app.events.parse;

import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.Event;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json2.CaptionJson;
import player.events.CaptionEvent;

public final class CaptionsEventParser extends EventParser {

    @Override
    public final Event parse(Enum eventType, JSONObject eventJson) {
        CaptionEvent event = (CaptionEvent) eventType;
        Event parsedEvent;
        switch (CaptionsSwitchMap.captionEventOrdinals[event.ordinal()]) {
            case 1:
                parsedEvent = parseCaptionsList(eventJson);
                break;
            case 2:
                // A missing or non-numeric "track" reads as track 0 here, while the list path
                // below defaults to -1.
                int trackId = eventJson.optInt("track", 0);
                parsedEvent = new CaptionsChangedEvent(player, trackId);
                break;
            default:
                parsedEvent = null;
                break;
        }
        return parsedEvent;
    }

    private CaptionsListEvent parseCaptionsList(JSONObject eventJson) {

        CaptionJson captionJson = new CaptionJson();
        // The payload is re-parsed from its text, so the same string can be tried first as an
        // object and then as an array.
        String eventJsonString = eventJson.toString();
        JSONArray captionsArray = null;
        JSONObject captionsObject = null;
        // The captions come either as an object holding "tracks" or as a bare array.
        try {
            captionsObject = new JSONObject(eventJsonString);
            captionsArray = captionsObject.optJSONArray("tracks");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (captionsObject == null) {
            try {
                captionsArray = new JSONArray(eventJsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayList captions = CaptionJson.parseAll(captionsArray);
        // Defaults to -1 when there is no "track" key, so {"tracks":[...]} alone gives a list with
        // track -1.
        int trackId = eventJson.optInt("track", -1);
        return new CaptionsListEvent(player, captions, trackId);
    }
}
