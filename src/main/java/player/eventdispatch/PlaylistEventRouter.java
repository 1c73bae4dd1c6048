/*
 * Delivers playlist events by switching on PlaylistEvent2: loaded playlists, item changes and
 * playlist completion. Each branch casts the payload and calls the matching callback on every
 * listener. AdBreakFilteredRouter hands itself to this router's a with PLAYLIST_ITEM and
 * implements OnPlaylistItemListener. An item event can therefore reach those routers'
 * onPlaylistItem, which clears their ad break flag.
 */
package player.eventdispatch;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Set;

import player.events.PlaylistEvent2;

public final class PlaylistEventRouter extends c0_2 {
    public PlaylistEventRouter(Handler handler) {
        super(handler);
    }

    @Override
    public final void f(Enum eventType, Set listeners, Event data) {
        // A constant without a branch is ignored, and a null type throws NullPointerException.
        switch ((PlaylistEvent2) eventType) {
            case PLAYLIST:
                PlaylistEvent playlistEvent = (PlaylistEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnPlaylistListener) l).onPlaylist(playlistEvent);
                }
                break;
            case PLAYLIST_ITEM:
                PlaylistItemEvent playlistItemEvent = (PlaylistItemEvent) data;
                // Listeners here may include ad-break-filtered routers, so each item event also
                // resets their ad break state.
                for (EventListener l2 : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnPlaylistItemListener) l2).onPlaylistItem(playlistItemEvent);
                }
                break;
            case PLAYLIST_COMPLETE:
                // The payload must be a PlaylistCompleteEvent, and each listener must implement
                // OnPlaylistCompleteListener.
                PlaylistCompleteEvent playlistCompleteEvent = (PlaylistCompleteEvent) data;
                for (EventListener l3 : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnPlaylistCompleteListener) l3).onPlaylistComplete(playlistCompleteEvent);
                }
                break;
        }
    }
}
