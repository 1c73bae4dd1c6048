/*
 * Converts a media-source JSON object to MediaSource and back. Parsing needs a file, takes the
 * media type from the type key or otherwise from the file's extension, and copies optional HTTP
 * headers and DRM data; toJson writes the same keys back with the type lower-cased.
 */
package app.json2;

import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.MediaType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaSourceJson {
    public static MediaSource parseMediaSource(JSONObject theObject) throws JSONException {
        // file is required, since getString throws when it is missing and the exception goes to
        // the caller.
        String file = theObject.getString("file");
        String label = theObject.optString("label", null);
        boolean isDefault = theObject.optBoolean("default", false);
        Map<String, String> httpHeaders = null;

        MediaType type = null;
        if (theObject.has("type")) {
            type = AppUtils.parseMediaType(theObject.getString("type").toUpperCase(Locale.US));
            if (type == null) {
                // unknown type name, infer it from the file extension
                Pattern pattern = Pattern.compile(".+\\.([a-zA-Z0-9_]+)[\\?|#]?.*$");
                Matcher matcher = pattern.matcher(file);
                if (matcher.find()) {
                    type = AppUtils.parseMediaType(matcher.group(1).toUpperCase(Locale.US));
                }
            }
        } else {
            // no type given, infer it from the file extension
            Pattern pattern = Pattern.compile(".+\\.([a-zA-Z0-9_]+)[\\?|#]?.*$");
            Matcher matcher = pattern.matcher(file);
            if (matcher.find()) {
                type = AppUtils.parseMediaType(matcher.group(1).toUpperCase(Locale.US));
            }
        }

        // Each header value is read with getString, and the map stays null when the key is absent.
        if (theObject.has("httpheaders")) {
            httpHeaders = new HashMap<>();
            JSONObject captionHttpHeaders = theObject.getJSONObject("httpheaders");
            Iterator<String> iterator = captionHttpHeaders.keys();

            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = captionHttpHeaders.getString(key);

                httpHeaders.put(key, value);
            }
        }

        // drm is passed on as the raw JSON object, or as null when it is missing or not an object.
        return new MediaSource.Builder()
                .file(file)
                .label(label)
                .isDefault(isDefault)
                .type(type)
                .drm(theObject.optJSONObject("drm"))
                .httpHeaders(httpHeaders)
                .build();
    }

    public static JSONObject toJson(MediaSource source) {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("file", source.getFile());
            object.putOpt("label", source.getLabel());
            object.put("default", source.getDefault());
            MediaType mediaType = source.getType();
            // The type is lower-cased on output, and parseMediaSource upper-cases it again before
            // the lookup.
            object.putOpt("type", mediaType != null ? mediaType.toString().toLowerCase(Locale.US) : null);
            if (source.getHttpHeaders() != null) {
                object.put("httpheaders", new JSONObject(source.getHttpHeaders()));
            } else {
                // put with a null value removes the key rather than storing JSON null, so a source
                // without headers has no httpheaders key.
                object.put("httpheaders", null);
            }
            object.putOpt("drm", source.getDrm());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
