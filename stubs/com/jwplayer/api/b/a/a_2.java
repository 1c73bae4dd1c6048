// Stand-in for the JW Player SDK's ad-break JSON reader/writer under its generated name (not served): a break is kept as its JSON object.
package com.jwplayer.api.b.a;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    public static JSONObject b(JSONObject adBreak) throws JSONException {
        return new JSONObject(adBreak.toString());
    }

    /** A null schedule gives null. */
    public static JSONArray d(List schedule) {
        return schedule == null ? null : new JSONArray(schedule);
    }
}
