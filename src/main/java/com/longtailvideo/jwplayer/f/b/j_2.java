package com.longtailvideo.jwplayer.f.b;

import com.jwplayer.pub.api.JWPlayer;
import com.longtailvideo.jwplayer.player.PlayerAdapter;

/**
 * Media provider as the player core and the ad time reporter see it: o is the current player and
 * d0 the player it reports for.
 */
public abstract class j_2 {
    public PlayerAdapter o;
    public JWPlayer d0;

    /** Position in milliseconds. */
    public abstract long o();

    /** Duration in milliseconds. */
    public abstract long j();

    /** True while the player plays. */
    public abstract boolean u();

    /** True while playback is held. */
    public abstract boolean v();

    /** Drops the player and restarts from 0. */
    public abstract void z();
}
