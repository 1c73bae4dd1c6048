// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;

public class MuteEvent extends Event {
    private final boolean mute;

    public MuteEvent(JWPlayer player, boolean mute) {
        super(player);
        this.mute = mute;
    }

    public boolean getMute() {
        return mute;
    }
}
