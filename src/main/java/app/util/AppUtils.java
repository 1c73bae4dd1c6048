package app.util;

import android.util.Pair;

import com.jwplayer.pub.api.media.playlists.MediaType;

import adinternal.zzbar;
import adinternal.zzbzn;
import adsclient.AdsFlags;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/**
 * Static forms of AppUtils.kt's helpers (compiled as AppUtilsKt) for the Java callers that call them on
 * this class.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static MediaType parseMediaType(String value) {
        return AppUtilsKt.parseMediaType(value);
    }

    public static String formatSeconds(double seconds) {
        return AppUtilsKt.formatSeconds(seconds);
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
