package com.longtailvideo.jwplayer.k;

import androidx.media3.common.Timeline;

/**
 * Receives timeline changes of the player, with the current manifest.
 */
public interface f_2 {
    void a(Timeline timeline, Object manifest, int reason);
}
