// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.playlists.ExternalMetadata;

public class ExternalMetadataEvent extends Event {
    public ExternalMetadataEvent(JWPlayer player, ExternalMetadata metadata) {
        super(player);
    }
}
