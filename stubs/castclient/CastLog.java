// Stand-in for the Cast SDK's logger (internal to play-services-cast, not public): debug() formats with String.format.
package castclient;

import android.util.Log;

public class CastLog {
    private final String tag;

    public CastLog(String tag) {
        this.tag = tag;
    }

    public void debug(String format, Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, args));
        }
    }
}
