// JW Player SDK internal under the generated name the tree uses (not served): told when the video surface is ready (a) and gone (b).
package com.longtailvideo.jwplayer.player.d;

public interface c_2 {
    void a();

    void b();
}
