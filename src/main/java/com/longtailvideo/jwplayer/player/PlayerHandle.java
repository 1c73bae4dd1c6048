package com.longtailvideo.jwplayer.player;

/**
 * What a provider hands out as its player.
 */
public interface PlayerHandle {
}
