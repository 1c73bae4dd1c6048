// Stand-in for the Mobile Ads flag keys (newer SDK than the served 19.0.1): zziK logs web view registration, zzgC turns on ad logs, zziM names the preload ad unit.
package adinternal;

public final class zzbar {
    public static final FlagKey<Boolean> zziK = new FlagKey<>("gads:register_wv:log", Boolean.FALSE);
    public static final FlagKey<Boolean> zzgC = new FlagKey<>("gads:ad_log:enabled", Boolean.FALSE);
    public static final FlagKey<String> zziM = new FlagKey<>("gads:register_wv:ad_unit", "");

    public static final class FlagKey<T> {
        public final String name;
        public final T defaultValue;

        FlagKey(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
