// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the integration partner.
package com.iab.omid.library.jwplayer.a;

public final class l_2 {
    public final String name;
    public final String version;

    public l_2(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
