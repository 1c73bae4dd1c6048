// Stand-in for a JW Player SDK internal under its generated name (not served): the internal event types that
// player/eventdispatch/InternalEventRouter dispatches by ordinal (0 = SEEK_RANGE).
package com.jwplayer.d.a.a;

public enum b_2 {
    SEEK_RANGE,
    SETUP
}
