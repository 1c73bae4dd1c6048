// JW Player SDK internal under the generated name the tree uses (not served): the player's internal event
// types, in the order whose ordinals the internal event router uses (SEEK_RANGE is the only one delivered).
package com.jwplayer.d.a.a;

public enum b_2 {
    SEEK_RANGE,
    SETUP
}
