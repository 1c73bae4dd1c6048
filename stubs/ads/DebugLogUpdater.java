// Stand-in for the Mobile Ads debug log updater (internal, not served under this name): zzb() answers whether debug logging is on, which here is never.
package ads;

import android.content.Context;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class DebugLogUpdater {
    public final Context context;

    public DebugLogUpdater(Context context) {
        this.context = context;
    }

    public ListenableFuture<Boolean> zzb() {
        return Futures.immediateFuture(Boolean.FALSE);
    }
}
