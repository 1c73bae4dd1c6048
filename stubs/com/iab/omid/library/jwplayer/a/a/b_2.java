// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the media events of a session.
package com.iab.omid.library.jwplayer.a.a;

import com.iab.omid.library.jwplayer.a.o_2;

public final class b_2 {
    public final o_2 a;

    public b_2(o_2 session) {
        this.a = session;
    }

    /** The ad was skipped. */
    public void a() {
        a.d.a("skipped");
    }

    /** The player's volume changed. */
    public void a(float volume) {
        a.d.a("volumeChange");
    }
}
