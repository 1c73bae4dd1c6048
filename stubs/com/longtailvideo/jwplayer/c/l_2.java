// JW Player SDK internal under the generated name the tree uses (not served): a player plugin told of the
// player's start (c), resume (e) and pause (d).
package com.longtailvideo.jwplayer.c;

public interface l_2 {
    void c();

    void d();

    void e();
}
