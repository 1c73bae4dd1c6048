/*
 * Maps the playlist, playlist item and playlist complete events to their names and
 * VideoPlayerEvents listener classes.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum PlaylistEvent2 implements s_2 {
    PLAYLIST("playlist", VideoPlayerEvents.OnPlaylistListener.class),
    PLAYLIST_ITEM("playlistItem", VideoPlayerEvents.OnPlaylistItemListener.class),
    PLAYLIST_COMPLETE("playlistComplete", VideoPlayerEvents.OnPlaylistCompleteListener.class);

    public final String eventName;
    public final Class listenerClass;

    PlaylistEvent2(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String a() {
        // Returns the stored name, e.g. "playlistItem" for PLAYLIST_ITEM.
        return eventName;
    }

    @Override
    public final Class b() {
        // Returns the stored class, e.g. OnPlaylistCompleteListener for PLAYLIST_COMPLETE.
        return listenerClass;
    }
}
