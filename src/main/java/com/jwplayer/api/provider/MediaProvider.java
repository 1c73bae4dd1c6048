package com.jwplayer.api.provider;

import com.longtailvideo.jwplayer.k.d_2;
import com.longtailvideo.jwplayer.player.h_2;

import app.playback.ExoPlayerWrapper;

/**
 * A provider that is handed each new player.
 */
public interface MediaProvider extends d_2 {
    void update();

    void setPlayer(ExoPlayerWrapper player);

    @Override
    default void c(h_2 player) {
        setPlayer((ExoPlayerWrapper) player);
    }
}
