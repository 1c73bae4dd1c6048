package com.longtailvideo.jwplayer.k;

import com.longtailvideo.jwplayer.player.h_2;

/**
 * Told of each new player.
 */
public interface d_2 {
    void c(h_2 player);
}
