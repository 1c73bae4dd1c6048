// Stand-in for the Mobile Ads event log helper (internal, not served under this name): one event with its parameters.
package common;

import android.util.Pair;

import adinternal.zzdpd;
import adinternal.zzdpn;

import java.util.HashMap;
import java.util.Map;

public final class AdEventLog {
    @SafeVarargs
    public static void log(zzdpn logger, zzdpd requestInfo, String action, Pair<String, String>... params) {
        Map<String, String> map = new HashMap<>();
        map.put("action", action);
        for (Pair<String, String> p : params) {
            map.put(p.first, p.second);
        }
        logger.zza(map);
    }
}
