// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class CastEvent extends Event {
    private final boolean available;
    private final boolean active;

    public CastEvent(JWPlayer player, boolean available, boolean active, String deviceName) {
        super(player);
        this.available = available;
        this.active = active;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isActive() {
        return active;
    }
}
