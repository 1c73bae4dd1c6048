/*
 * Converts one companion-ad JSON object into an AdCompanion by reading its click, resource, type,
 * size and an optional creativeview list, and returns null when the creativeview data cannot be
 * read.
 */
package app.json2;

import com.jwplayer.pub.api.media.ads.AdCompanion;
import com.jwplayer.pub.api.media.ads.AdCompanionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import ads.AdParamsReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdCompanionJson {
    public static AdCompanion parseCompanion(JSONObject object) {
        try {
            String click = object.optString("click");
            String resource = object.optString("resource");
            String type = object.optString("type");
            AdCompanionType companionType;
            try {
                // Upper-casing with Locale.US makes the lookup independent of the device locale; a
                // missing type reads as an empty string, which valueOf rejects, so it also takes
                // the fallback.
                companionType = AdCompanionType.valueOf(type.toUpperCase(Locale.US));
            } catch (IllegalArgumentException e) {
                // unknown companion type, fall back to the default one
                companionType = AdParamsReader.defaultCompanionType;
            }
            // A missing or non-numeric height or width becomes 0 through optInt.
            int height = object.optInt("height");
            int width = object.optInt("width");
            // Without a creativeview key the list stays the immutable empty list, and a mutable
            // list replaces it only when the key exists.
            List<String> creativeViews = Collections.emptyList();
            if (object.has("creativeview")) {
                creativeViews = new ArrayList<>();
                // getJSONArray throws when creativeview is not an array, and the catch below then
                // makes the whole method return null.
                JSONArray jsonArray = object.getJSONArray("creativeview");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    String creativeView = jsonArray.getString(i);
                    creativeViews.add(creativeView);
                }
            }
            return new AdCompanion(click, height, width, resource, companionType, creativeViews);
        } catch (JSONException e) {
            return null;
        }
    }
}
