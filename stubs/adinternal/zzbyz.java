// Stand-in for the Mobile Ads debug-logging check (newer SDK than the served 19.0.1): debug logging is never on here.
package adinternal;

import android.content.Context;

public final class zzbyz {
    public static boolean zzk(Context context) {
        return false;
    }

    public static boolean zzm() {
        return false;
    }
}
