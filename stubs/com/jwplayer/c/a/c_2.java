// Stand-in for a JW Player SDK internal of its IMA module under the generated name the player factory uses (not
// served): built only when the IMA module indicator class is on the class path, which this app does not have.
package com.jwplayer.c.a;

public final class c_2 {
    public c_2(Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, Object a13, Object a14, Object a15, Object a16, Object a17, Object a18) {
    }
}
