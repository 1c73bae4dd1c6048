// Stand-in for the Mobile Ads client flags (internal, not served under this name): every flag answers its default.
package adclient;

import adinternal.zzbar;

public class AdClientFlags {
    public static final AdClientFlags instance = new AdClientFlags();

    public final FlagStore flagStore = new FlagStore();

    public static class FlagStore {
        public Object zzb(zzbar.FlagKey<?> key) {
            return key.defaultValue;
        }
    }
}
