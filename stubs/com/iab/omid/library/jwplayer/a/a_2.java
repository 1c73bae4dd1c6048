// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the ad events of a session.
package com.iab.omid.library.jwplayer.a;

public final class a_2 {
    public final o_2 a;

    public a_2(o_2 session) {
        this.a = session;
    }
}
