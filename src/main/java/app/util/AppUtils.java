package app.util;

import android.util.Pair;

import com.jwplayer.pub.api.media.playlists.MediaType;

import java.util.concurrent.TimeUnit;

import adinternal.zzbar;
import adinternal.zzbzn;
import adsclient.AdsFlags;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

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

    /**
     * Same as formatSeconds in AppUtils.kt: fractional seconds are truncated, and hours appear only
     * when nonzero.
     */
    public static String formatSeconds(double seconds) {
        long time = (long) seconds;
        TimeUnit unit = TimeUnit.SECONDS;
        long hours = unit.toHours(time);
        long minutes = unit.toMinutes(time) - 60 * hours;
        long secs = time - 60 * minutes - 3600 * hours;
        if (hours == 0L) {
            return String.format("%02d:%02d", minutes, secs);
        }
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    public static BufferedSink toBufferedSink(Sink sink) {
        return Okio.buffer(sink);
    }

    /**
     * Same as postAdLog in AppUtils.kt: only while the ad-log flag is on, the event is sent on the
     * ads executor.
     */
    public static void postAdLog(Object logger, Object logContext, String name, Pair<?, ?>... values) {
        if (!(Boolean) AdsFlags.instance.flagReader.zzb(zzbar.zzgC)) {
            return;
        }
        zzbzn.zza.execute(new androidx.appcompat.view.menu.g_2(logger, logContext, name, values, 14, false));
    }
}
