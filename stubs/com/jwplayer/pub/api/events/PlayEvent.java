// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.PlayerState;

public class PlayEvent extends Event {
    private final PlayerState oldState;

    public PlayEvent(JWPlayer player, PlayerState oldState, PlayReason playReason) {
        super(player);
        this.oldState = oldState;
    }

    public PlayerState getOldState() {
        return oldState;
    }
}
