// Stand-in for the Mobile Ads logging internal whose methods the served play-services-ads 19.0.1 names otherwise.
package adsruntime;

import android.util.Log;

public final class zzbza {
    private static final String TAG = "Ads";

    private zzbza() {
    }

    /** Debug message. */
    public static void zze(String message) {
        Log.d(TAG, message);
    }

    /** Error message with its cause. */
    public static void zzh(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
