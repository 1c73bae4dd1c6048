/*
 * Groups listener interfaces for player events: the seek-range and generic player-event listeners
 * each declare one callback, and the playlist-item-transition listener declares none.
 */
package com.jwplayer.events;

import com.jwplayer.pub.api.events.EventListener;

import eventdata.PlayerEvent;
import eventdata.SeekRangeEvent;

public interface EventListeners {

    interface PlaylistItemTransitionListener extends EventListener {
    }

    interface SeekRangeListener extends EventListener {
        void onSeekRange(SeekRangeEvent event);
    }

    interface PlayerEventListener extends EventListener {
        void onEvent(PlayerEvent event);
    }
}
