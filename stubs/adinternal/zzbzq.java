// Stand-in for the Mobile Ads future logger (newer SDK than the served 19.0.1): logs a failed future under its name.
package adinternal;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class zzbzq {
    public static <T> void zza(ListenableFuture<T> future, String name) {
        Futures.addCallback(future, new FutureCallback<T>() {
            @Override
            public void onSuccess(T result) {
            }

            @Override
            public void onFailure(Throwable t) {
                zzbza.zzf(name, t);
            }
        }, MoreExecutors.directExecutor());
    }
}
