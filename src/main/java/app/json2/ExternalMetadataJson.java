/*
 * Serializes ExternalMetadata to JSON with its start time, id and end time; a null input gives
 * null.
 */
package app.json2;

import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

import org.json.JSONException;
import org.json.JSONObject;

public class ExternalMetadataJson {
    public static JSONObject toJson(ExternalMetadata externalMetadata) {
        if (externalMetadata == null) {
            return null;
        }

        JSONObject object = new JSONObject();
        try {
            // putOpt leaves out null values, and a failed put still returns the keys written
            // before it.
            object.putOpt("startTime", externalMetadata.getStartTime());
            object.putOpt("id", externalMetadata.getId());
            object.putOpt("endTime", externalMetadata.getEndTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
