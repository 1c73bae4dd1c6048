// Stand-in for the JW Player SDK's IMA SDK settings (not served): holds the settings JSON it was read from.
package ads.config;

import org.json.JSONObject;

public class AdSettings {
    public final JSONObject json;

    public AdSettings(JSONObject json) {
        this.json = json;
    }
}
