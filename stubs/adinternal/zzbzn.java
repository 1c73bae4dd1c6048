// Stand-in for the Mobile Ads background executor (newer SDK than the served 19.0.1).
package adinternal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zzbzn {
    public static final Executor zza = Executors.newSingleThreadExecutor();
}
