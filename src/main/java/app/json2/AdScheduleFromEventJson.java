/*
 * Builds an AdScheduleFromEvent from an event JSON object and falls back to defaults for any field
 * that could not be read.
 */
package app.json2;

import com.jwplayer.pub.api.events.AdScheduleFromEvent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdScheduleFromEventJson {

    public static AdScheduleFromEvent parseAdScheduleFromEvent(JSONObject object) {
        // These are the defaults if reading stops early: item -1, empty breakId and offset, and no
        // tags.
        int item = -1;
        String breakId = "";
        String offset = "";
        ArrayList<String> tags = new ArrayList<>();
        // Reading stops at the first missing or mistyped key; because tags is read before offset,
        // a missing tags array leaves offset empty even when it is present.
        try {
            item = object.getInt("item");
            breakId = object.getString("breakid");
            JSONArray tagsJSON = object.getJSONArray("tags");
            offset = object.getString("offset");
            for (int i = 0; i < tagsJSON.length(); i++) {
                tags.add(tagsJSON.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new AdScheduleFromEvent(item, breakId, tags, offset);
    }
}
