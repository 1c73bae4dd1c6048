// Stand-in for a Mobile Ads internal (the table of flags) that the served play-services-ads 19.0.1 keeps
// package-private: the flags app/bridge/TaggedAdapter reads.
package adsconfig;

public final class zzbar {
    /** Keeps the earlier overlay id instead of the one an event carries. */
    public static final zzbaj zzjD = new zzbaj("gads:lmd_overlay:keep_last_id", Boolean.FALSE);

    private zzbar() {
    }
}
