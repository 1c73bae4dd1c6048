// Stand-in for the OM SDK (Open Measurement, JW Player build) under its generated name (not served by any registry): the player state of media events.
package com.iab.omid.library.jwplayer.a.a;

public enum c_2 {
    FULLSCREEN, NORMAL
}
