/*
 * Lets a receiver of player state events implement four named methods instead of c_2's one-letter
 * ones: each default below passes its arguments unchanged to the matching named method, e.g.
 * k(state, playWhenReady) to onPlayerStateChanged.
 */
package com.longtailvideo.jwplayer.exoplayer;

import androidx.media3.common.VideoSize;

import com.longtailvideo.jwplayer.k.c_2;

/**
 * Named form of the player state listener.
 */
public interface PlayerStateListener extends c_2 {
    void onPlayerStateChanged(int playbackState, boolean playWhenReady);

    void onTracksChanged();

    void onVideoSizeChanged(VideoSize videoSize);

    void onPlayerError(Exception e);

    @Override
    default void b(Exception error) {
        onPlayerError(error);
    }

    @Override
    default void d() {
        onTracksChanged();
    }

    @Override
    default void h(VideoSize videoSize) {
        onVideoSizeChanged(videoSize);
    }

    @Override
    default void k(int playbackState, boolean playWhenReady) {
        onPlayerStateChanged(playbackState, playWhenReady);
    }
}
