package com.longtailvideo.jwplayer.exoplayer;

/**
 * A media provider as the provider pool hands it out.
 */
public interface e_2 {
}
