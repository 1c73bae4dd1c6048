// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

public class BufferEvent extends Event {
    private final PlayerState oldState;

    public BufferEvent(JWPlayer player, PlayerState oldState, BufferReason bufferReason) {
        super(player);
        this.oldState = oldState;
    }

    public PlayerState getOldState() {
        return oldState;
    }
}
