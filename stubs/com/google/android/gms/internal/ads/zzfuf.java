// Stand-in for a Mobile Ads internal that the served play-services-ads 19.0.1 lacks: a future's callback,
// zza on failure and zzb with the result.
package com.google.android.gms.internal.ads;

public interface zzfuf {
    void zza(Throwable error);

    void zzb(Object result);
}
