package com.jwplayer.b.b;

import android.os.Handler;
import android.webkit.WebView;

import com.longtailvideo.jwplayer.exoplayer.ProviderObserver;
import com.longtailvideo.jwplayer.exoplayer.e_2;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The pool of media providers (JW internal under its generated name): a the providers, b the
 * handler they run on, c the provider in use, d the observers told when it changes.
 */
public final class b_2 {
    public final ArrayList a;
    public final Handler b;
    public e_2 c;
    public final CopyOnWriteArraySet<ProviderObserver> d = new CopyOnWriteArraySet<>();
    public final WebView e;

    public b_2(ArrayList providers, Handler handler, WebView webView) {
        this.a = providers;
        this.b = handler;
        this.e = webView;
    }
}
