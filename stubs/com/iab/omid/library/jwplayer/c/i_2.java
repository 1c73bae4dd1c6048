// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the device volume.
package com.iab.omid.library.jwplayer.c;

public final class i_2 {
    private static final i_2 INSTANCE = new i_2();
    /** The device volume, 0 to 1. */
    public float a;

    public static i_2 a() {
        return INSTANCE;
    }
}
