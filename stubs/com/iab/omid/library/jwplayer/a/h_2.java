// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the purpose of a friendly obstruction.
package com.iab.omid.library.jwplayer.a;

public enum h_2 {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
