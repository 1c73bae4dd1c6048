package telemetry;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A task posted while the player's WebView is prepared, picked by tag: 10 hands the page loader
 * to the WebView as its client, 11 lets the WebView be debugged when the host app is debuggable.
 */
public final class HandlerTask implements Runnable {
    public final int tag;
    public final WebView webView;
    public final Object target;

    public HandlerTask(int tag, WebView webView, Object target) {
        this.tag = tag;
        this.webView = webView;
        this.target = target;
    }

    @Override
    public void run() {
        if (tag == 10) {
            webView.setWebViewClient((WebViewClient) target);
        } else if (tag == 11) {
            ApplicationInfo info = ((Context) target).getApplicationInfo();
            WebView.setWebContentsDebuggingEnabled((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
    }
}
