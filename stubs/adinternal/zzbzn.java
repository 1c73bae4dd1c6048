// Stand-in for the Mobile Ads background executors (newer SDK than the served 19.0.1): zza, and zze for ad callbacks.
package adinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zzbzn {
    public static final Executor zza = Executors.newSingleThreadExecutor();
    public static final Executor zze = Executors.newSingleThreadExecutor();
}
