/*
 * Builds the JSON parameter set passed to an embedded YouTube player. The constructor fills in a
 * fixed set of integer options plus an origin string. It turns any JSONException into a
 * RuntimeException that names the offending key and value. Callers read the result from the public
 * parameters object.
 */
package app.youtube;

import org.json.JSONException;
import org.json.JSONObject;

public final class YouTubePlayerParams {
    /**
     * Each instance starts empty and is filled only by its own constructor and any later
     * putParameter calls.
     */
    public final JSONObject parameters = new JSONObject();

    static {
        new ConstructorMarker(0);
    }

    public YouTubePlayerParams() {
        putParameter(0, "autoplay");
        putParameter(0, "mute");
        putParameter(0, "controls");
        putParameter(1, "enablejsapi");
        putParameter(0, "fs");
        try {
            this.parameters.put("origin", "https://www.youtube.com");
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value origin: https://www.youtube.com");
        }
        putParameter(0, "rel");
        putParameter(3, "iv_load_policy");
        putParameter(0, "cc_load_policy");
    }

    /**
     * The value comes before the key. Putting an existing key again replaces its earlier value.
     */
    public final void putParameter(int i, String str) {
        try {
            this.parameters.put(str, i);
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value " + str + ": " + i);
        }
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(int marker) {
            this();
        }
    }
}
