// Stand-in for the Mobile Ads futures helper (newer SDK than the served 19.0.1): zzh() is an already-completed future.
package adinternal;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class zzfuj {
    public static <T> ListenableFuture<T> zzh(T value) {
        return Futures.immediateFuture(value);
    }
}
