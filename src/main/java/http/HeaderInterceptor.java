package http;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import androidx.webkit.WebViewAssetLoader;

import java.util.HashMap;

/**
 * Answers the page's requests to the player's own host (https://intercept.jw/assets/...) from the
 * app's assets through its path handler, with the header that lets the page's scripts read them.
 * Requests to any other host are left to the network (null).
 */
public final class HeaderInterceptor {
    public static final String HOST = "intercept.jw";
    public final WebViewAssetLoader.PathHandler pathHandler;

    public HeaderInterceptor(WebViewAssetLoader.PathHandler pathHandler) {
        this.pathHandler = pathHandler;
    }

    public WebResourceResponse intercept(Uri url) {
        if (!HOST.equals(url.getHost()) || url.getPath() == null || !url.getPath().startsWith("/assets/")) {
            return null;
        }
        WebResourceResponse response = pathHandler.handle(url.getPath().substring("/assets/".length()));
        if (response != null) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Access-Control-Allow-Origin", "*");
            response.setResponseHeaders(headers);
        }
        return response;
    }
}
