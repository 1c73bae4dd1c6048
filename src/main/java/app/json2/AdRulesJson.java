/*
 * Converts ad-rule settings between JSON and AdRules in both directions, so that absent keys
 * become null fields and null fields become absent keys.
 */
package app.json2;

import com.jwplayer.pub.api.configuration.ads.AdRules;

import org.json.JSONException;
import org.json.JSONObject;

public class AdRulesJson {
    public static AdRules parseAdRules(JSONObject object) throws JSONException {
        if (object == null) {
            return null;
        }

        // Each missing key is passed as null, and frequency is also null when its value is not an
        // Integer, for example "5" or 2.5; a non-numeric startOn or timeBetweenAds makes getInt
        // throw to the caller.
        return new AdRules.Builder()
                .startOn(object.has("startOn") ? object.getInt("startOn") : null)
                .frequency(object.has("frequency") && object.get("frequency") instanceof Integer ? object.getInt("frequency") : null)
                .timeBetweenAds(object.has("timeBetweenAds") ? object.getInt("timeBetweenAds") : null)
                .startOnSeek(object.has("startOnSeek") ? object.getString("startOnSeek") : null)
                .build();
    }

    public static JSONObject toJson(AdRules adRules) {
        if (adRules == null) {
            return null;
        }

        JSONObject object = new JSONObject();
        try {
            // putOpt skips null values, so an unset rule produces no key and parses back as null.
            object.putOpt("startOn", adRules.getStartOn());
            object.putOpt("frequency", adRules.getFrequency());
            object.putOpt("timeBetweenAds", adRules.getTimeBetweenAds());
            object.putOpt("startOnSeek", adRules.getStartOnSeek());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
