package app.cast;

import com.google.android.gms.cast.MediaTrack;
import com.jwplayer.pub.api.media.captions.Caption;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.json2.CaptionJson;

/**
 * Turns the player's captions into text tracks for the receiver. Each converted track gets the
 * next id, the caption's file as content id, "text/vtt" as content type, and the caption itself
 * as "captionJson" in its custom data, so CastPlugin.loadMedia can read it back.
 */
public final class FullscreenHelper {

    public long nextTrackId = 1;

    /**
     * A content id names a caption file the receiver can show when it ends with a WebVTT or TTML
     * extension (query and fragment ignored).
     */
    public static boolean isSupportedLanguage(String contentId) {
        if (contentId == null) {
            return false;
        }
        String path = contentId.toLowerCase(Locale.US);
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        path = path.substring(0, end);
        return path.endsWith(".vtt") || path.endsWith(".ttml") || path.endsWith(".dfxp") || path.endsWith(".xml");
    }

    /**
     * Returns null for a caption without a file.
     */
    public MediaTrack toMediaTrack(Caption caption) {
        String file = caption.getFile();
        if (file == null) {
            return null;
        }
        JSONObject customData = new JSONObject();
        try {
            customData.put("captionJson", CaptionJson.toJson(caption));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MediaTrack.Builder builder = new MediaTrack.Builder(nextTrackId++, MediaTrack.TYPE_TEXT);
        builder.setContentId(file);
        builder.setContentType("text/vtt");
        builder.setSubtype(MediaTrack.SUBTYPE_CAPTIONS);
        builder.setName(caption.getLabel());
        builder.setCustomData(customData);
        return builder.build();
    }
}
