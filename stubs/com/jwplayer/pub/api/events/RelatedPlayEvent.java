// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

public class RelatedPlayEvent extends Event {
    private final int position;

    public RelatedPlayEvent(JWPlayer player, PlaylistItem item, boolean auto, int position) {
        super(player);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
