// Stand-in for the JW Player SDK's public API (not served by any registry): the player's state.
package com.jwplayer.pub.api;

public enum PlayerState {
    IDLE, BUFFERING, PLAYING, PAUSED, COMPLETE, ERROR
}
