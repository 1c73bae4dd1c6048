// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayerState;

public class PauseEvent extends Event {
    private final PlayerState oldState;

    public PauseEvent(JWPlayer player, PlayerState oldState, PauseReason pauseReason) {
        super(player);
        this.oldState = oldState;
    }

    public PlayerState getOldState() {
        return oldState;
    }
}
