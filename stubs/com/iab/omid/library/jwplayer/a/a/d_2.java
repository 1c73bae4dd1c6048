// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the ad's position.
package com.iab.omid.library.jwplayer.a.a;

public enum d_2 {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
