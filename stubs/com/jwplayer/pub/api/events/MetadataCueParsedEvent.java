// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.meta.MetadataCue;

public class MetadataCueParsedEvent extends Event {
    private final MetadataCue metadataCue;

    public MetadataCueParsedEvent(JWPlayer player, MetadataCue metadataCue) {
        super(player);
        this.metadataCue = metadataCue;
    }

    public MetadataCue getMetadataCue() {
        return metadataCue;
    }
}
