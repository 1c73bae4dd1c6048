// Stand-in for a Mobile Ads internal that the served play-services-ads 19.0.1 lacks: the overlay event listener.
package com.google.android.gms.internal.ads;

public interface zzfmc {
    void zza(zzfmb event);
}
