package com.longtailvideo.jwplayer.player;

/**
 * Selects quality (0), audio (1) and caption (2) tracks by list index.
 */
public interface m_2 {
    void selectTrack(int trackType, int index);
}
