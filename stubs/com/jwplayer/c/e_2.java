// Stand-in for a JW Player SDK internal of its IMA module under the generated name the player factory uses (not
// served): built only when the IMA module indicator class is on the class path, which this app does not have.
package com.jwplayer.c;

public final class e_2 {
    public e_2(Object a1) {
    }
}
