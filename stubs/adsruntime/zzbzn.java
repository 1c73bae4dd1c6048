// Stand-in for the Mobile Ads executors internal that the served play-services-ads 19.0.1 keeps package-private.
package adsruntime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zzbzn {
    /** Background executor for ad callbacks. */
    public static final Executor zze = Executors.newSingleThreadExecutor();

    private zzbzn() {
    }
}
