package app.media;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

import java.util.Locale;

/**
 * Guesses a stream's MIME type from its URI: HLS, DASH and SmoothStreaming as media3 infers them,
 * then progressive files by extension. Gives null for a null URI or an unknown extension.
 */
public final class MimeTypeResolver {

    private MimeTypeResolver() {
    }

    public static String fromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        switch (Util.inferContentType(uri)) {
            case C.CONTENT_TYPE_HLS:
                return MimeTypes.APPLICATION_M3U8;
            case C.CONTENT_TYPE_DASH:
                return MimeTypes.APPLICATION_MPD;
            case C.CONTENT_TYPE_SS:
                return MimeTypes.APPLICATION_SS;
            default:
        }
        String path = uri.getLastPathSegment();
        if (path == null) {
            return null;
        }
        path = path.toLowerCase(Locale.US);
        if (path.endsWith(".mp4") || path.endsWith(".m4v")) {
            return MimeTypes.VIDEO_MP4;
        }
        if (path.endsWith(".webm")) {
            return MimeTypes.VIDEO_WEBM;
        }
        if (path.endsWith(".mp3")) {
            return MimeTypes.AUDIO_MPEG;
        }
        if (path.endsWith(".m4a") || path.endsWith(".aac")) {
            return MimeTypes.AUDIO_MP4;
        }
        if (path.endsWith(".ogg") || path.endsWith(".oga")) {
            return MimeTypes.AUDIO_OGG;
        }
        if (path.endsWith(".ts")) {
            return MimeTypes.VIDEO_MP2T;
        }
        return null;
    }
}
