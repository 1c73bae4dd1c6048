// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the owner of events.
package com.iab.omid.library.jwplayer.a;

public enum k_2 {
    NATIVE, NONE
}
