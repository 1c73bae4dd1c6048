package com.longtailvideo.jwplayer.player;

/**
 * A player handle that builds the player it hands out.
 */
public interface PlayerFactory extends PlayerHandle {
}
