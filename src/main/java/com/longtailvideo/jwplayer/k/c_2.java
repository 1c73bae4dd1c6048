package com.longtailvideo.jwplayer.k;

import androidx.media3.common.VideoSize;

/**
 * Receives state, error, first-frame and video size changes of the player.
 */
public interface c_2 {
    void b(Exception error);

    void d();

    void h(VideoSize videoSize);

    void k(int playbackState, boolean playWhenReady);
}
