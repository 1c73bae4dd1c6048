// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the ad session's context.
package com.iab.omid.library.jwplayer.a;

import android.webkit.WebView;

import java.util.List;

public final class d_2 {
    public final l_2 partner;
    public final WebView webView;
    public final String omidJsScript;
    public final List<n_2> verificationScriptResources;
    public final String contentUrl;
    public final String customReferenceData;
    public final e_2 type;

    public d_2(l_2 partner, WebView webView, String omidJsScript, List<n_2> verificationScriptResources,
            String contentUrl, String customReferenceData, e_2 type) {
        this.partner = partner;
        this.webView = webView;
        this.omidJsScript = omidJsScript;
        this.verificationScriptResources = verificationScriptResources;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
        this.type = type;
    }
}
