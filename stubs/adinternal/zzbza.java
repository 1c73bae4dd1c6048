// Stand-in for the Mobile Ads SDK's logger (newer SDK than the served 19.0.1): zze and zzi log, zzf, zzh and zzk log
// an error.
package adinternal;

import android.util.Log;

public final class zzbza {
    public static void zze(String message) {
        Log.d("Ads", message);
    }

    public static void zzf(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void zzh(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void zzi(String message) {
        Log.i("Ads", message);
    }

    public static void zzk(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
