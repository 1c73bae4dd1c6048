/*
 * Sends state changes to onPlayWhenReadyChanged and parameter changes to
 * onPlaybackParametersChanged; implementers still supply c_2's b and h.
 */
package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.PlaybackParameters;

import com.longtailvideo.jwplayer.k.c_2;
import com.longtailvideo.jwplayer.k.e_2;

public interface PlaybackStateListener extends c_2, e_2 {
    void onPlayWhenReadyChanged(int playbackState, boolean playWhenReady);

    void onPlaybackParametersChanged(PlaybackParameters parameters);

    @Override
    default void k(int playbackState, boolean playWhenReady) {
        onPlayWhenReadyChanged(playbackState, playWhenReady);
    }

    @Override
    default void i(PlaybackParameters parameters) {
        onPlaybackParametersChanged(parameters);
    }

    /**
     * Empty body, so d() events are dropped for every implementer that does not override it.
     */
    @Override
    default void d() {
    }
}
