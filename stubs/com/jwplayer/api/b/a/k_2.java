// Stand-in for the JW Player SDK's IMA DAI settings JSON reader/writer under its generated name (not served); the stand-in ImaDaiSettings carries no values.
package com.jwplayer.api.b.a;

import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import org.json.JSONObject;

public class k_2 {
    public static ImaDaiSettings a(JSONObject json) {
        return new ImaDaiSettings();
    }

    public static JSONObject b(ImaDaiSettings settings) {
        return new JSONObject();
    }
}
