package androidx.work.impl.constraints.trackers;

import android.content.Context;

import android.webkit.WebView;

import com.jwplayer.pub.api.license.LicenseUtil;

import appinfo.AppInfo;

import parsing.EntitlementParser;

/**
 * What the player page is loaded with (web/bridge/BridgeTask, tag 1): b = the context, c = the
 * player's WebView, d = the application info reported to analytics, e = the LicenseUtil the licence
 * key is read from. The web player checks that key and reports the edition back through
 * LicenseBridge; an empty key gives an invalid licence.
 */
public final class h_2 {
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object sessionInfo;
    public final EntitlementParser entitlementParser;

    public h_2(Context context, WebView webView, Object sessionInfo, AppInfo appInfo, LicenseUtil licenseUtil, EntitlementParser entitlementParser) {
        this.b = context;
        this.c = webView;
        this.sessionInfo = sessionInfo;
        this.d = appInfo;
        this.e = licenseUtil;
        this.entitlementParser = entitlementParser;
    }
}
