package com.longtailvideo.jwplayer.provider.listeners.dispatch;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.longtailvideo.jwplayer.f.a.b.s_2;

/**
 * Listener registry keyed by an enum constant that also implements s_2 (the event key). Add and remove report
 * success as a boolean.
 */
public interface EventRegistry<T extends Enum<T> & s_2> {

    boolean addListener(T type, EventListener listener);

    boolean removeListener(T type, EventListener listener);

    void dispatch(T type, Event event);

}
