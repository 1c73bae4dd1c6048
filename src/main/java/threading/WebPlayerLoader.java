package threading;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import http.HeaderInterceptor;
import player.plugins.PluginListener;
import webview.AdsManagerHost;

/**
 * The player page's client: the page's requests go to the interceptors in order (the first answer
 * wins), and once the page has loaded the bridges' setup script runs in it. The page and its
 * scripts are the player maker's.
 */
public final class WebPlayerLoader extends AdsManagerHost {
    public final Context context;
    public final com.google.android.exoplayer2.text.pgs.b_2 interceptors;
    public final PluginListener pluginListener;
    public final String script;

    public WebPlayerLoader(Context context, com.google.android.exoplayer2.text.pgs.b_2 interceptors,
            PluginListener pluginListener, String script) {
        this.context = context;
        this.interceptors = interceptors;
        this.pluginListener = pluginListener;
        this.script = script;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        for (Object interceptor : interceptors.a) {
            WebResourceResponse response = ((HeaderInterceptor) interceptor).intercept(request.getUrl());
            if (response != null) {
                return response;
            }
        }
        return null;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.evaluateJavascript(script, null);
    }
}
