// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the ad session context's type.
package com.iab.omid.library.jwplayer.a;

public enum e_2 {
    NATIVE
}
