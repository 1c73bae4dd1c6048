/*
 * Routes buffer change events. f reads the BufferChangeEvent2 ordinal through
 * BufferChangeEventSwitchMap. Only label 1, which comes from ordinal 0, is delivered, as a
 * BufferChangeEvent to each OnBufferChangeListener in the set.
 */
package player.eventdispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Iterator;
import java.util.Set;

import player.events.BufferChangeEvent2;

// Dispatches buffer change events to their listeners.
public final class BufferEventDispatcher extends androidx.appcompat.app.c0_2 {
    /**
     * The handler is only forwarded to the superclass.
     */
    public BufferEventDispatcher(Handler handler) {
        super(handler);
    }

    @Override
    public final void f(Enum eventType, Set set, Event event) {
        Iterator it;
        int caseLabel = BufferChangeEventSwitchMap.$SwitchMap$player$events$BufferChangeEvent2[((BufferChangeEvent2) eventType).ordinal()];
        // Every other label, including the 0 left for unset ordinals, is ignored, and no cast or
        // listener call happens.
        if (caseLabel == 1) {
            BufferChangeEvent bufferChangeEvent = (BufferChangeEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnBufferChangeListener) ((EventListener) it.next())).onBufferChange(bufferChangeEvent);
            }
        }
    }
}
