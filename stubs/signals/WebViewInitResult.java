// Stand-in for the Mobile Ads result of setting up the signal-collection web view (internal, not served).
package signals;

import android.webkit.WebView;

public class WebViewInitResult {
    public final WebView webView;

    public WebViewInitResult(WebView webView) {
        this.webView = webView;
    }
}
