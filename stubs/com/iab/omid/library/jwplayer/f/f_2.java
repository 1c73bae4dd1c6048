// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): session state checks.
package com.iab.omid.library.jwplayer.f;

import com.iab.omid.library.jwplayer.a.o_2;

public final class f_2 {
    /** Throws when the session is finished. */
    public static void a(o_2 session) {
        if (session.f) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    /** Throws when the session was not started. */
    public static void b(o_2 session) {
        if (!session.e) {
            throw new IllegalStateException("AdSession is not started");
        }
    }
}
