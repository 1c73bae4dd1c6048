/*
 * Delivers fullscreen events. f looks up the FullscreenEvent2 ordinal in FullscreenEventSwitchMap.
 * Only label 1, from ordinal 0, casts the event to FullscreenEvent and calls onFullscreen on each
 * listener in the set.
 */
package player.eventdispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Iterator;
import java.util.Set;

import player.events.FullscreenEvent2;

// Dispatches fullscreen events to their listeners.
public final class FullscreenEventDispatcher extends androidx.appcompat.app.c0_2 {
    /**
     * The handler is only forwarded to the superclass.
     */
    public FullscreenEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public final void f(Enum eventType, Set set, Event event) {
        Iterator it;
        FullscreenEvent fullscreenEvent;
        // The method returns early for any other label, so no cast is attempted on an unmatched
        // event.
        if (FullscreenEventSwitchMap.$SwitchMap$player$events$FullscreenEvent2[((FullscreenEvent2) eventType).ordinal()] != 1) {
            return;
        }
        fullscreenEvent = (FullscreenEvent) event;
        it = set.iterator();
        while (it.hasNext()) {
            ((VideoPlayerEvents.OnFullscreenListener) ((EventListener) it.next())).onFullscreen(fullscreenEvent);
        }
    }
}
