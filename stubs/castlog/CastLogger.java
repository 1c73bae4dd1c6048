// Stand-in for the Cast framework's internal logger (not public in the served play-services-cast 22.1.0).
package castlog;

import android.util.Log;

public final class CastLogger {
    private final String tag;

    public CastLogger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
