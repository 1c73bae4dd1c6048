/*
 * Converts caption-track JSON to Caption objects and back, singly or as arrays. parseAll feeds
 * each array element to parseCaption and toJsonArray feeds each caption to toJson; a null array or
 * list gives null.
 */
package app.json2;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaptionJson {
    public static ArrayList parseAll(JSONArray theArray) {

        // An element that is not a JSON object is logged and skipped, so the list can be shorter
        // than the array, and a non-null array always yields a list, possibly empty.
        if (theArray != null) {
            ArrayList captions = new ArrayList();
            for (int i = 0; i < theArray.length(); i++) {
                try {
                    Object nextObject = theArray.getJSONObject(i);
                    Caption caption = parseCaption((JSONObject) nextObject);
                    captions.add(caption);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return captions;
        }
        return null;
    }

    public static JSONArray toJsonArray(List<Caption> captions) {
        if (captions == null) {
            return null;
        }

        JSONArray jsonArray = new JSONArray();
        for (Caption caption : captions) {
            jsonArray.put(toJson(caption));
        }

        return jsonArray;
    }

    public static Caption parseCaption(JSONObject theObject) throws JSONException {
        // The file comes from id when present and from file only when id is missing, so an object
        // with both keeps id; toJson writes it back under file.
        String file = theObject.optString("id", null);
        if (file == null) {
            file = theObject.optString("file", null);
        }

        // The kind is upper-cased with Locale.US and checked against the constant names first, so
        // an unknown kind leaves it null instead of letting valueOf throw.
        CaptionType kind = null;
        if (theObject.has("kind")) {
            String parsedKind = theObject.getString("kind").toUpperCase(Locale.US);
            for (CaptionType type : CaptionType.values()) {
                if (type.name().equals(parsedKind)) {
                    kind = CaptionType.valueOf(parsedKind);
                    break;
                }
            }
        }

        String label = theObject.optString("label", null);
        // Both flags default to false when absent.
        boolean isDefault = theObject.optBoolean("default", false);
        boolean isIncludeInManifest = theObject.optBoolean("includedInManifest", false);

        return new Caption.Builder()
                .file(file)
                .kind(kind)
                .label(label)
                .isDefault(isDefault)
                .isIncludedInManifest(isIncludeInManifest)
                .build();
    }

    public static JSONObject toJson(Caption caption) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("file", caption.getFile());
            // Lower-casing here lets parseCaption's upper-casing restore the same constant.
            object.putOpt("kind", caption.getKind() != null ? caption.getKind().toString().toLowerCase(Locale.US) : null);
            object.putOpt("label", caption.getLabel());
            object.putOpt("default", caption.isDefault());
            object.putOpt("includedInManifest", caption.isIncludedInManifest());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
