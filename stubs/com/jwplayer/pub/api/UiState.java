// Stand-in for the JW Player SDK's public API (not served by any registry): the state the player's controls show.
package com.jwplayer.pub.api;

public enum UiState {
    UNSET, IDLE, LOADING, PLAYING, PAUSED
}
