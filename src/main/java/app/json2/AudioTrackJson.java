/*
 * Converts audio-track JSON to AudioTrack and back with the same five keys; a null input to either
 * method yields null.
 */
package app.json2;

import com.jwplayer.pub.api.media.audio.AudioTrack;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioTrackJson {

    public static AudioTrack parseAudioTrack(JSONObject theObject) {
        if (theObject == null) {
            return null;
        }

        // Missing string keys become empty strings through optString and missing flags default to
        // false, so an empty object still parses.
        String name = theObject.optString("name");
        String language = theObject.optString("language");
        String groupId = theObject.optString("groupid");
        boolean defaultTrack = theObject.optBoolean("defaulttrack", false);
        boolean autoSelect = theObject.optBoolean("autoselect", false);

        return new AudioTrack(name, language, groupId, defaultTrack, autoSelect);
    }

    public static JSONObject toJson(AudioTrack audioTrack) {
        if (audioTrack == null) {
            return null;
        }

        JSONObject object = new JSONObject();
        try {
            // putOpt leaves out null string fields, while parsing turns missing strings into empty
            // ones, so a null name comes back as an empty string.
            object.putOpt("name", audioTrack.getName());
            object.putOpt("language", audioTrack.getLanguage());
            object.putOpt("groupid", audioTrack.getGroupId());
            object.putOpt("defaulttrack", audioTrack.isDefaultTrack());
            object.putOpt("autoselect", audioTrack.isAutoSelect());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
