// JW Player SDK internal under the generated name the tree uses (not served): the holder of the video view,
// asked to set its resize mode now (a) or from its handler (b), and to take its video view down (c).
package com.longtailvideo.jwplayer.player;

public interface c$b {
    void a(int mode);

    void b(int mode);

    void c();
}
