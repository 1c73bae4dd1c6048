// Stand-in for a JW Player SDK internal under its generated name (not served): listeners of the related-feed
// loader; d.b.c(feed) when a related feed is loaded, d.a also b(feed) when a related playlist is shown.
package com.longtailvideo.jwplayer.n;

import com.google.android.exoplayer2.text.cea.i_2;

public interface d {
    interface a {
        void b(i_2 related);

        void c(i_2 related);

        void a(app.pianoid.CallbackAdapter item);
    }

    interface b {
        void c(i_2 related);

        void a(app.pianoid.CallbackAdapter item);
    }
}
