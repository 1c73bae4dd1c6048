// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class LevelsChangedEvent extends Event {
    private final int currentQuality;

    public LevelsChangedEvent(JWPlayer player, int currentQuality) {
        super(player);
        this.currentQuality = currentQuality;
    }

    public int getCurrentQualityIndex() {
        return currentQuality;
    }
}
