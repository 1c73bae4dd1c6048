// Stand-in for WorkManager's network state callback as the older build named it (internal in work 2.10).
package androidx.work.impl.constraints.trackers;

import android.net.ConnectivityManager;

public class e_2 extends ConnectivityManager.NetworkCallback {
}
