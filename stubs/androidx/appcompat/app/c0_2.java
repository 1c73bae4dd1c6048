// Stand-in for the JW Player SDK's event dispatcher base that R8 moved under this generated name (not appcompat, not served): listener sets per event type, dispatched on the handler's thread.
package androidx.appcompat.app;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class c0_2 implements com.longtailvideo.jwplayer.provider.listeners.dispatch.h_2 {
    private final Handler handler;
    private final Map<Enum, Set<EventListener>> listeners = new HashMap<>();

    public c0_2(Handler handler) {
        this.handler = handler;
    }

    /** Adds a listener for the event type; false when it was already there. */
    public synchronized boolean a(Enum type, EventListener listener) {
        Set<EventListener> set = listeners.get(type);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            listeners.put(type, set);
        }
        return set.add(listener);
    }

    /** Removes a listener of the event type; false when it was not there. */
    public synchronized boolean b(Enum type, EventListener listener) {
        Set<EventListener> set = listeners.get(type);
        return set != null && set.remove(listener);
    }

    /** a() under the name the view models and trackers call. */
    public boolean addListener(Enum type, EventListener listener) {
        return a(type, listener);
    }

    /** b() under the name the view models and trackers call. */
    public boolean removeListener(Enum type, EventListener listener) {
        return b(type, listener);
    }

    /** Hands the event to f() with the type's listeners, on the handler's thread. */
    public void c(final Enum type, final Event event) {
        final Set<EventListener> set;
        synchronized (this) {
            set = listeners.get(type);
        }
        if (set == null || set.isEmpty()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                f(type, set, event);
            }
        });
    }

    /** c() under the name the providers call. */
    public void dispatch(Enum type, Event event) {
        c(type, event);
    }

    /** c() under the name the providers call. */
    public void dispatchEvent(Enum type, Event event) {
        c(type, event);
    }

    public abstract void f(Enum type, Set set, Event event);
}
