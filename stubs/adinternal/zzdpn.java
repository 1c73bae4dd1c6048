// Stand-in for the Mobile Ads event logger (newer SDK than the served 19.0.1): zza() records one event's parameters.
package adinternal;

import java.util.Map;

public class zzdpn {
    public void zza(Map<String, String> params) {
    }
}
