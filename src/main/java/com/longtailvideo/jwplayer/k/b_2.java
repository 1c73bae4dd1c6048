package com.longtailvideo.jwplayer.k;

import androidx.media3.common.Metadata;

/**
 * Receives the timed metadata of the player.
 */
public interface b_2 {
    void a(Metadata metadata);
}
