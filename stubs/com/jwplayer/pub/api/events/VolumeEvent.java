// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class VolumeEvent extends Event {
    private final int volume;

    public VolumeEvent(JWPlayer player, int volume) {
        super(player);
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }
}
