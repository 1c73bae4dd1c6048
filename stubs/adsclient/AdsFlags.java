// Stand-in for the Mobile Ads flags (internal, not served under this name): every flag answers its default.
package adsclient;

import adinternal.zzbaj;

public class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();

    public final FlagReader flagReader = new FlagReader();

    public static class FlagReader {
        public Object zzb(zzbaj<?> flag) {
            return flag.defaultValue;
        }
    }
}
