// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): JSON helpers.
package com.iab.omid.library.jwplayer.f;

import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {
    /** Puts the value, printing instead of throwing. */
    public static void a(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
