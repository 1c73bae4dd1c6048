// Stand-in for the JW Player SDK's public event class (not served by any registry): carries the values the tree passes in.
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import java.util.List;

public class PlaylistEvent extends Event {
    private final List<PlaylistItem> playlist;

    public PlaylistEvent(JWPlayer player, List<PlaylistItem> playlist) {
        super(player);
        this.playlist = playlist;
    }

    public List<PlaylistItem> getPlaylist() {
        return playlist;
    }
}
