package com.longtailvideo.jwplayer.provider.listeners.dispatch;

import com.jwplayer.pub.api.events.EventListener;

/**
 * An event source that listeners subscribe to by event type; a() adds a listener and reports
 * whether it was new.
 */
public interface h_2 {

    boolean a(Enum type, EventListener listener);

}
