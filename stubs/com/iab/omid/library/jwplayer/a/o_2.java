// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): an ad session; it keeps its state and publishes nothing.
package com.iab.omid.library.jwplayer.a;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class o_2 {
    /** The configuration. */
    public final c_2 a;
    public final d_2 context;
    public final Publisher d;
    public final List<View> obstructions = new ArrayList<>();
    public View adView;
    /** Started. */
    public boolean e;
    /** Finished. */
    public boolean f;
    /** Impression published. */
    public boolean h;
    /** Loaded event published. */
    public boolean i;

    public o_2(c_2 configuration, d_2 context) {
        this.a = configuration;
        this.context = context;
        this.d = new Publisher(UUID.randomUUID().toString(), context.webView);
    }

    /** Registers the ad view. */
    public void a(View view) {
        adView = view;
    }

    /** Adds a friendly obstruction. */
    public void a(View view, h_2 purpose, String reason) {
        obstructions.add(view);
    }

    /** Starts the session. */
    public void a() {
        e = true;
    }

    /** Finishes the session. */
    public void b() {
        f = true;
    }

    /** The session's event publisher. */
    public static final class Publisher {
        public final String a;
        public final WeakReference<WebView> b;
        public a_2 c;
        public com.iab.omid.library.jwplayer.a.a.b_2 d;

        Publisher(String adSessionId, WebView webView) {
            a = adSessionId;
            b = new WeakReference<>(webView);
        }

        public void a(String event) {
        }

        public void a(String event, JSONObject data) {
        }
    }
}
