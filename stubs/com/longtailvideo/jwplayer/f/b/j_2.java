// Stand-in for a JW Player SDK internal under its generated name (not served): the media provider as the
// control view models query it (v() true while the provider keeps the controls up, z() stops it).
package com.longtailvideo.jwplayer.f.b;

public interface j_2 {
    boolean v();

    void z();
}
