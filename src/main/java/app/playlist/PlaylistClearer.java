/*
 * Empties its item list each time a playlist-item event arrives. On destroy, it passes itself with
 * the PLAYLIST_ITEM event type to the router's b method.
 */
package app.playlist;

import com.jwplayer.lifecycle.d_2;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.ArrayList;

import player.eventdispatch.PlaylistEventRouter;

import player.events.PlaylistEvent2;

public final class PlaylistClearer implements d_2, VideoPlayerEvents.OnPlaylistItemListener {
    public ArrayList items;
    public PlaylistEventRouter eventBus;

    @Override
    public final void onDestroy() {
        eventBus.b(PlaylistEvent2.PLAYLIST_ITEM, this);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        // Throws NullPointerException if items was never assigned, since both public fields are
        // set only from outside this class.
        items.clear();
    }
}
