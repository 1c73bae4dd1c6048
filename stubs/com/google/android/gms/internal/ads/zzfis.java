// Stand-in for a Mobile Ads internal that the served play-services-ads 19.0.1 lacks: the timing reporter that
// app/bridge/TaggedAdapter implements (an event id and its start time in ms).
package com.google.android.gms.internal.ads;

public interface zzfis {
    void zza(int event, long startMillis);

    void zzb(int event, long startMillis, String detail);
}
