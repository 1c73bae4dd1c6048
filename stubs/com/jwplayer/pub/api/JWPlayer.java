// Stand-in for the JW Player SDK's public API (not served by any registry): the player interface that the embedded player implements.
package com.jwplayer.pub.api;

import com.jwplayer.pub.api.configuration.PlayerConfig;

public interface JWPlayer {

    void setup(PlayerConfig config);

    boolean getFullscreen();

    PlayerState getState();

    double getPlaybackRate();

    java.util.List<com.jwplayer.pub.api.media.captions.Caption> getCaptionsList();

    int getCurrentCaptions();

    interface PlayerInitializationListener {
        void onPlayerInitialized(JWPlayer player);
    }
}
