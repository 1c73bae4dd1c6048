// Stand-in for a Mobile Ads internal that the served play-services-ads 19.0.1 lacks: one overlay event, its code
// and the id it carries.
package com.google.android.gms.internal.ads;

public final class zzfmb {
    private final int code;
    private final String id;

    public zzfmb(int code, String id) {
        this.code = code;
        this.id = id;
    }

    public int zza() {
        return code;
    }

    public String zzb() {
        return id;
    }
}
