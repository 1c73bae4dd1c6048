// JW Player SDK internal under the generated name the tree uses (not served): joins one media provider to the
// player's WebView under its slot number.
package com.longtailvideo.jwplayer.f.b;

import android.os.Handler;
import android.webkit.WebView;

public final class i_2 {
    public final Handler handler;
    public final j_2 provider;
    public final int slot;
    public final WebView webView;

    public i_2(Handler handler, j_2 provider, int slot, WebView webView) {
        this.handler = handler;
        this.provider = provider;
        this.slot = slot;
        this.webView = webView;
    }
}
