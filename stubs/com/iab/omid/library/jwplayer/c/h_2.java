// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the bridge that calls the measurement script.
package com.iab.omid.library.jwplayer.c;

import android.webkit.WebView;

public final class h_2 {
    private static final h_2 INSTANCE = new h_2();

    public static h_2 a() {
        return INSTANCE;
    }

    /** Calls a function of the measurement script; the stand-in has none. */
    public void a(WebView webView, String method, Object[] params) {
    }
}
