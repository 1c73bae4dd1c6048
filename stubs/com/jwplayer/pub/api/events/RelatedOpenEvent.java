// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import java.util.List;

public class RelatedOpenEvent extends Event {
    private final String method;
    private final String url;

    public RelatedOpenEvent(JWPlayer player, String method, String url, List<PlaylistItem> items) {
        super(player);
        this.method = method;
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }
}
