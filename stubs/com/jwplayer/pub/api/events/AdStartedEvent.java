// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class AdStartedEvent extends Event {
    private final String tag;
    private final String creativeType;

    public AdStartedEvent(JWPlayer player, String tag, String creativeType) {
        super(player);
        this.tag = tag;
        this.creativeType = creativeType;
    }

    public String getTag() {
        return tag;
    }

    public String getCreativeType() {
        return creativeType;
    }
}
