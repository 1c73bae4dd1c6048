package app.util;

import com.jwplayer.pub.api.media.playlists.MediaType;

/**
 * The static media-type lookup that MediaSourceJson calls; the same rule as parseMediaType in
 * AppUtils.kt, which is not in the build.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * "m3u8" and the HLS MIME type map to HLS, ignoring case. Otherwise the value must match an enum
     * name, and anything else, including null, gives null.
     */
    public static MediaType parseMediaType(String value) {
        if ("m3u8".equalsIgnoreCase(value) || "application/x-mpegurl".equalsIgnoreCase(value)) {
            return MediaType.HLS;
        }
        for (MediaType mediaType : MediaType.values()) {
            if (mediaType.name().equalsIgnoreCase(value)) {
                return mediaType;
            }
        }
        return null;
    }
}
