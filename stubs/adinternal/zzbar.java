// Stand-in for the Mobile Ads flag table (package-private in the served 19.0.1): zziK logs web view registration,
// zzgC turns on ad logs, zziM names the preload ad unit, zzjD keeps the earlier overlay id instead of the one an
// event carries.
package adinternal;

public final class zzbar {
    public static final zzbaj<Boolean> zziK = new zzbaj<>("gads:register_wv:log", Boolean.FALSE);
    public static final zzbaj<Boolean> zzgC = new zzbaj<>("gads:ad_log:enabled", Boolean.FALSE);
    public static final zzbaj<String> zziM = new zzbaj<>("gads:register_wv:ad_unit", "");
    public static final zzbaj<Boolean> zzjD = new zzbaj<>("gads:lmd_overlay:keep_last_id", Boolean.FALSE);

    private zzbar() {
    }
}
