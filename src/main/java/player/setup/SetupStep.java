package player.setup;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * One step of preparing the player's WebView before its page loads, picked by step: 0 JavaScript,
 * 1 DOM storage, 2 playback without a user gesture, 3 no zoom controls, 4 no file access,
 * 5 wide viewport off with no scroll bars.
 */
public final class SetupStep implements Runnable {
    public final WebView webView;
    public final int step;

    public SetupStep(WebView webView, int step) {
        this.webView = webView;
        this.step = step;
    }

    @Override
    public void run() {
        WebSettings settings = webView.getSettings();
        switch (step) {
            case 0:
                settings.setJavaScriptEnabled(true);
                break;
            case 1:
                settings.setDomStorageEnabled(true);
                break;
            case 2:
                settings.setMediaPlaybackRequiresUserGesture(false);
                break;
            case 3:
                settings.setBuiltInZoomControls(false);
                settings.setSupportZoom(false);
                break;
            case 4:
                settings.setAllowFileAccess(false);
                break;
            default:
                settings.setUseWideViewPort(false);
                webView.setVerticalScrollBarEnabled(false);
                webView.setHorizontalScrollBarEnabled(false);
                break;
        }
    }
}
