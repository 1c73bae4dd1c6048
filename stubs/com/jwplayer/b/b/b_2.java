// JW Player SDK internal under the generated name the tree uses (not served): the pool of media providers, with
// the player now in use and the analytics holders that follow it, the providers it was built with (one per
// player slot, with the handler and WebView they answer on); c, controller, provider and player are the
// media provider now in use, as the different controllers read it (a() gives it as the provider API), and d
// the listeners told of c.
package com.jwplayer.b.b;

import com.longtailvideo.jwplayer.exoplayer.ProviderApi;
import com.longtailvideo.jwplayer.f.b.e_2;

import android.os.Handler;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class b_2 implements a_2 {
    public interface a {
        void a(Object value);
    }

    public final Set analyticsHolders = new CopyOnWriteArraySet();
    public e_2 currentPlayer;
    public Object c;
    public Object controller;
    public Object provider;
    public Object player;
    public final Set<a> d = new CopyOnWriteArraySet<>();
    public final List providers;
    public final Handler handler;
    public final WebView webView;

    public b_2() {
        this(new ArrayList(), null, null);
    }

    public b_2(List providers, Handler handler, WebView webView) {
        this.providers = providers;
        this.handler = handler;
        this.webView = webView;
        // The first slot's provider is the one in use until a media item selects another.
        if (!providers.isEmpty()) {
            c = controller = provider = player = providers.get(0);
        }
    }

    @Override
    public ProviderApi a() {
        return (ProviderApi) c;
    }
}
