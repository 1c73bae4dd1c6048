package com.longtailvideo.jwplayer.player;

/**
 * The player a provider drives.
 */
public interface PlayerAdapter extends PlayerWrapper {
}
