// Stand-in for the Mobile Ads runtime singleton (internal to the ads SDK, not served): its error reporter.
package adsruntime;

import android.util.Log;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        /** Reports an error caught at the named place. */
        public void zzu(Throwable error, String where) {
            Log.w("Ads", where, error);
        }
    }
}
