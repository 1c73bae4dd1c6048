// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.ads.AdCompanion;
import java.util.List;

public class AdCompanionsEvent extends Event {
    private final String tag;

    public AdCompanionsEvent(JWPlayer player, String tag, List<AdCompanion> companions) {
        super(player);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
