// Stand-in for the Mobile Ads runtime (internal, not served under this name): its error reporter and web view helper.
package adinternal;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;

public class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    public final ErrorReporter errorReporter = new ErrorReporter();
    public final WebViewHelper webViewHelper = new WebViewHelper();

    public static class ErrorReporter {
        public void zzu(Throwable t, String where) {
            Log.w("Ads", where, t);
        }
    }

    public static class WebViewHelper {
        public CookieManager getCookieManager(Context context) {
            try {
                return CookieManager.getInstance();
            } catch (Throwable t) {
                return null;
            }
        }
    }
}
