/*
 * Maps the eleven metadata fields one to one between JSON keys and the Metadata builder and
 * getters. Both directions use the same key names, so toJson output parses back to the same
 * values.
 */
package app.json2;

import com.jwplayer.pub.api.media.meta.Metadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts the metadata of a meta event between its JSON form and {@link Metadata}. Absent numbers
 * read as 0 and absent strings as null.
 */
public final class MetadataParser {

    /**
     * optInt coerces numeric strings and truncates doubles, so "height": "720" reads as 720 and
     * 29.97 in an int field reads as 29. A value that cannot be read as a number gives 0.
     */
    public Metadata parse(JSONObject json) {
        // frameRate alone goes through optDouble and is then narrowed to float.
        return new Metadata.Builder()
                .videoBitrate(json.optInt("videoBitrate"))
                .frameRate((float) json.optDouble("frameRate", 0))
                .height(json.optInt("height"))
                .width(json.optInt("width"))
                .videoId(json.optString("videoId", null))
                .videoMimeType(json.optString("videoMimeType", null))
                .audioChannels(json.optInt("audioChannels"))
                .audioSamplingRate(json.optInt("audioSamplingRate"))
                .audioBitrate(json.optInt("audioBitrate"))
                .language(json.optString("language", null))
                .audioMimeType(json.optString("audioMimeType", null))
                .build();
    }

    /**
     * Static, unlike parse, so callers need no instance.
     */
    public static JSONObject toJson(Metadata metadata) {
        JSONObject json = new JSONObject();
        try {
            // Numbers are always written, so a 0 read from a missing key comes back as an explicit
            // 0. Strings go through putOpt and are left out when null.
            json.put("videoBitrate", metadata.getVideoBitrate());
            json.put("frameRate", metadata.getFrameRate());
            json.put("height", metadata.getHeight());
            json.put("width", metadata.getWidth());
            json.putOpt("videoId", metadata.getVideoId());
            json.putOpt("videoMimeType", metadata.getVideoMimeType());
            json.put("audioChannels", metadata.getAudioChannels());
            json.put("audioSamplingRate", metadata.getAudioSamplingRate());
            json.put("audioBitrate", metadata.getAudioBitrate());
            json.putOpt("language", metadata.getLanguage());
            json.putOpt("audioMimeType", metadata.getAudioMimeType());
        } catch (JSONException e) {
            // A NaN or infinite frame rate makes put throw. Every key after frameRate, from height
            // on, is then missing from the returned object.
            e.printStackTrace();
        }
        return json;
    }
}
