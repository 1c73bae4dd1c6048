package webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jwplayer.pub.api.events.listeners.ExternalLinkHandler;

/**
 * The host of the web player's page, kept by the player controller for the player's life. It
 * holds the handler the host app gave for links that leave the player.
 */
public class AdsManagerHost extends WebViewClient {
    public ExternalLinkHandler externalLinkHandler;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (externalLinkHandler == null) {
            return false;
        }
        externalLinkHandler.openWindow(request.getUrl().toString());
        return true;
    }
}
