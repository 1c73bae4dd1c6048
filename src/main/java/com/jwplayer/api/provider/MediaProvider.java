package com.jwplayer.api.provider;

import com.longtailvideo.jwplayer.k.d_2;
import com.longtailvideo.jwplayer.player.h_2;

/**
 * A provider that is handed each new player.
 */
public interface MediaProvider<P extends h_2> extends d_2 {
    void update();

    void setPlayer(P player);

    @Override
    @SuppressWarnings("unchecked")
    default void c(h_2 player) {
        setPlayer((P) player);
    }
}
