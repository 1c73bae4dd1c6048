// Stand-in for the Mobile Ads flag registry (internal to the ads SDK, not served): values set for flags, read
// with their defaults.
package adsconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsFlagRegistry {
    public static final AdsFlagRegistry instance = new AdsFlagRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        private final Map<String, Object> values = new ConcurrentHashMap<>();

        /** Returns the value set for the flag, else its default. */
        public Object zzb(zzbaj flag) {
            Object value = values.get(flag.key);
            return value != null ? value : flag.defaultValue;
        }

        public void set(zzbaj flag, Object value) {
            values.put(flag.key, value);
        }
    }
}
