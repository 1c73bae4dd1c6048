// Stand-in for a network state monitor (library internal, not served under this name): the context and connectivity manager its callbacks were registered with.
package connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkStateMonitor {
    public final Context context;
    public final ConnectivityManager connectivityManager;

    public NetworkStateMonitor(Context context) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
