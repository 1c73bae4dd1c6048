// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the VAST properties of a loaded ad.
package com.iab.omid.library.jwplayer.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class e_2 {
    private final boolean skippable;
    private final Float skipOffset;
    private final boolean autoPlay;
    private final d_2 position;

    public e_2(boolean skippable, Float skipOffset, boolean autoPlay, d_2 position) {
        this.skippable = skippable;
        this.skipOffset = skipOffset;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    /** The properties as JSON. */
    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put("skippable", skippable);
            json.putOpt("skipOffset", skipOffset);
            json.put("autoPlay", autoPlay);
            json.put("position", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
