/*
 * Reads and writes playlist items as JSON. Each source goes to MediaSourceJson and the caption
 * tracks to CaptionJson. The list methods apply the single-item methods to each element in order.
 * Reading passes JSONException to the caller, while writing catches it and returns what was built
 * so far.
 */
package app.json2;

import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts playlist items between their JSON form and {@link PlaylistItem}.
 */
public class PlaylistParserUtil {

    /**
     * Every key is optional. "sources" and "tracks", when present, must be arrays of objects, and
     * each source needs a "file"; otherwise JSONException.
     */
    public PlaylistItem parseJson(JSONObject json) throws JSONException {
        // duration uses getInt, so "90" is coerced to 90 and a non-numeric value throws. A missing
        // duration gives null, not 0.
        PlaylistItem.Builder builder = new PlaylistItem.Builder()
                .file(json.optString("file", null))
                .title(json.optString("title", null))
                .description(json.optString("description", null))
                .image(json.optString("image", null))
                .mediaId(json.optString("mediaid", null))
                .duration(json.has("duration") ? json.getInt("duration") : null);
        // has() is also true for an explicit JSON null, and getJSONArray then throws.
        if (json.has("sources")) {
            JSONArray sourcesJson = json.getJSONArray("sources");
            List<MediaSource> sources = new ArrayList<>();
            // Sources keep their JSON order.
            for (int i = 0; i < sourcesJson.length(); i++) {
                sources.add(MediaSourceJson.parseMediaSource(sourcesJson.getJSONObject(i)));
            }
            builder.sources(sources);
        }
        if (json.has("tracks")) {
            List<Caption> tracks = CaptionJson.parseAll(json.getJSONArray("tracks"));
            builder.tracks(tracks);
        }
        return builder.build();
    }

    /**
     * The first item that fails to parse aborts the whole array, and no partial list is returned.
     */
    public ArrayList<PlaylistItem> parseJsonArray(JSONArray array) throws JSONException {
        ArrayList<PlaylistItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(parseJson(array.getJSONObject(i)));
        }
        return items;
    }

    /**
     * Null scalar fields are omitted by putOpt. sources is written even when it has no entries.
     */
    public JSONObject toJson(PlaylistItem item) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("file", item.getFile());
            json.putOpt("title", item.getTitle());
            json.putOpt("description", item.getDescription());
            json.putOpt("image", item.getImage());
            json.putOpt("mediaid", item.getMediaId());
            // A null duration is dropped here, so parseJson reads it back as null.
            json.putOpt("duration", item.getDuration());
            JSONArray sources = new JSONArray();
            for (MediaSource source : item.getSources()) {
                sources.put(MediaSourceJson.toJson(source));
            }
            json.put("sources", sources);
            json.put("tracks", CaptionJson.toJsonArray(item.getTracks()));
        } catch (JSONException e) {
            // A JSONException leaves the later keys, such as sources and tracks, out of the
            // returned object.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Takes a typed list. serializeItems is the variant that accepts null.
     */
    public JSONArray toJsonArray(List<PlaylistItem> items) {
        JSONArray array = new JSONArray();
        for (PlaylistItem item : items) {
            array.put(toJson(item));
        }
        return array;
    }

    /**
     * Takes a raw List. Each element is cast to PlaylistItem, so any other type throws
     * ClassCastException. A null list gives an empty array.
     */
    public JSONArray serializeItems(List items) {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (Object item : items) {
                array.put(toJson((PlaylistItem) item));
            }
        }
        return array;
    }
}
