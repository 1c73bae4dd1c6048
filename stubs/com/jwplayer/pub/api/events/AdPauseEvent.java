// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;

public class AdPauseEvent extends Event {
    private final String creativeType;
    private final PlayerState oldState;
    private final String tag;

    public AdPauseEvent(JWPlayer player, String creativeType, PlayerState newState, PlayerState oldState, String tag, AdPauseReason adPauseReason) {
        super(player);
        this.creativeType = creativeType;
        this.oldState = oldState;
        this.tag = tag;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public PlayerState getOldState() {
        return oldState;
    }

    public String getTag() {
        return tag;
    }
}
