// JW Player SDK internal under the generated name the tree uses (not served): f.a is told whether the player is viewable (a(true) when at least half of it is on screen).
package com.longtailvideo.jwplayer.player;

public interface f {
    interface a {
        void a(boolean viewable);
    }
}
