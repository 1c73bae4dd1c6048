/*
 * Routes caption events. f maps the CaptionEvent ordinal through CaptionEventSwitchMap to label 1,
 * 2 or 3, then casts the event to the list, changed or text class. It then calls that callback on
 * each listener in the set, in iteration order.
 */
package player.eventdispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Iterator;
import java.util.Set;

import player.events.CaptionEvent;

// Dispatches captions list, captions changed and caption text events to their listeners.
public final class CaptionEventDispatcher extends androidx.appcompat.app.c0_2 {
    /**
     * The handler is only forwarded to the superclass.
     */
    public CaptionEventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Each event cast comes before its loop, so a wrong event class fails before any listener
     * runs. A listener of the wrong interface fails when it is reached, after earlier listeners
     * have been called.
     */
    @Override
    public final void f(Enum eventType, Set set, Event event) {
        Iterator it;
        int caseLabel = CaptionEventSwitchMap.$SwitchMap$player$events$CaptionEvent[((CaptionEvent) eventType).ordinal()];
        if (caseLabel == 1) {
            CaptionsListEvent captionsListEvent = (CaptionsListEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnCaptionsListListener) ((EventListener) it.next())).onCaptionsList(captionsListEvent);
            }
        } else if (caseLabel == 2) {
            CaptionsChangedEvent captionsChangedEvent = (CaptionsChangedEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnCaptionsChangedListener) ((EventListener) it.next())).onCaptionsChanged(captionsChangedEvent);
            }
        } else {
            // Ordinals without a table entry read 0 and end here with no callback.
            if (caseLabel != 3) {
                return;
            }
            CaptionTextEvent captionTextEvent = (CaptionTextEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnCaptionTextListener) ((EventListener) it.next())).onCaptionText(captionTextEvent);
            }
        }
    }
}
