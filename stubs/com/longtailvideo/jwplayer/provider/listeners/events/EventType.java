// Stand-in for a JW Player SDK internal (not served): an event type named by its event string and the
// listener interface registered for it.
package com.longtailvideo.jwplayer.provider.listeners.events;

public interface EventType {
    String getEventName();

    Class getListenerClass();
}
