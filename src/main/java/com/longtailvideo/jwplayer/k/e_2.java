package com.longtailvideo.jwplayer.k;

import androidx.media3.common.PlaybackParameters;

/**
 * Receives playback rate changes of the player.
 */
public interface e_2 {
    void i(PlaybackParameters parameters);
}
