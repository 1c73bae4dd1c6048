/*
 * Maps the six quality fields (label, width, height, bitrate, trackIndex, playlistPosition)
 * between JSON and QualityLevel. Both directions use the same keys.
 */
package app.json2;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts quality levels between their JSON form and {@link QualityLevel}. Absent numbers read
 * as 0 and an absent label as null.
 */
public final class QualityJsonMapper {

    /**
     * A non-numeric value such as "width": "wide" reads as 0, the same as a missing key.
     */
    public QualityLevel toQualityLevel(JSONObject json) {
        return new QualityLevel.Builder()
                .label(json.optString("label", null))
                .width(json.optInt("width"))
                .height(json.optInt("height"))
                .bitrate(json.optInt("bitrate"))
                .trackIndex(json.optInt("trackIndex"))
                .playlistPosition(json.optInt("playlistPosition"))
                .build();
    }

    /**
     * An empty list gives an empty array, and the output keeps the list's order.
     */
    public static JSONArray toJsonArray(List<QualityLevel> levels) {
        JSONArray array = new JSONArray();
        for (QualityLevel level : levels) {
            // Each level gets a fresh object, so a failure in one level leaves the others whole.
            JSONObject json = new JSONObject();
            try {
                json.putOpt("label", level.getLabel());
                json.put("width", level.getWidth());
                json.put("height", level.getHeight());
                json.put("bitrate", level.getBitrate());
                json.put("trackIndex", level.getTrackIndex());
                json.put("playlistPosition", level.getPlaylistPosition());
            } catch (JSONException e) {
                // The level's object is still appended, holding only the keys put before the
                // failure.
                e.printStackTrace();
            }
            array.put(json);
        }
        return array;
    }
}
