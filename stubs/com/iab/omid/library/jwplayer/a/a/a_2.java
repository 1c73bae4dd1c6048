// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the media interaction type.
package com.iab.omid.library.jwplayer.a.a;

public enum a_2 {
    CLICK
}
