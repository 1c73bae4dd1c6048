package com.jwplayer.events;

import com.longtailvideo.jwplayer.provider.listeners.events.EventType;

/**
 * Each constant ties an event name string to the listener interface registered for it. Both are
 * fixed at construction.
 */
public enum PlayerEventType implements EventType {
    SEEK_RANGE("seekRange", EventListeners.SeekRangeListener.class),
    PLAYLIST_ITEM_TRANSITION(
            "playlistItemTransition", EventListeners.PlaylistItemTransitionListener.class);

    public final String eventName;
    /**
     * Stored as a raw Class, matching the return type of getListenerClass.
     */
    public final Class listenerClass;

    PlayerEventType(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    /**
     * Gets the name of the event
     *
     * @return The name of the event
     */
    @Override
    public final String getEventName() {
        return this.eventName;
    }

    /**
     * Gets the class of the corresponding event listener type
     *
     * @return The class of the event listener
     */
    @Override
    public final Class getListenerClass() {
        return this.listenerClass;
    }
}
