// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.meta.Metadata;

public class MetaEvent extends Event {
    public MetaEvent(JWPlayer player, Metadata metadata) {
        super(player);
    }
}
