/*
 * Declares read access to the player state and an autoplay setter.
 */
package com.longtailvideo.jwplayer.provider;

import com.jwplayer.pub.api.PlayerState;

public interface PlayerStateProvider {

    void setAutoPlay(boolean autoPlay);

    PlayerState getPlayerState();

}
