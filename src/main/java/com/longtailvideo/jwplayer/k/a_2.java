package com.longtailvideo.jwplayer.k;

import androidx.media3.common.text.CueGroup;

/**
 * Receives the cues of the player.
 */
public interface a_2 {
    void g(CueGroup cueGroup);
}
