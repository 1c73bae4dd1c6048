// Stand-in for the JW Player SDK's IMA SDK settings JSON reader/writer under its generated name (not served).
package com.jwplayer.api.b.a;

import ads.config.AdSettings;

import org.json.JSONException;
import org.json.JSONObject;

public class l_2 {
    public static AdSettings a(JSONObject json) throws JSONException {
        return new AdSettings(new JSONObject(json.toString()));
    }

    public static JSONObject b(AdSettings settings) {
        return settings.json;
    }
}
