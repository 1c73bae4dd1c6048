/*
 * Routes related plugin events. f maps a RelatedEvent ordinal through RelatedEventSwitchMap, where
 * ordinals 0, 1 and 2 give labels 1, 2 and 3. It then calls onRelatedOpen, onRelatedClose or
 * onRelatedPlay on each listener in the set.
 */
package player.eventdispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.RelatedCloseEvent;
import com.jwplayer.pub.api.events.RelatedOpenEvent;
import com.jwplayer.pub.api.events.RelatedPlayEvent;
import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;

import java.util.Iterator;
import java.util.Set;

import player.events.RelatedEvent;

// Dispatches related plugin open, close and play events to their listeners.
public final class RelatedEventDispatcher extends androidx.appcompat.app.c0_2 {
    /**
     * The handler is only forwarded to the superclass.
     */
    public RelatedEventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * The event is cast before its loop, so a mismatched class fails before any listener runs.
     * Each listener must implement the RelatedPluginEvents interface for the chosen label.
     */
    @Override
    public final void f(Enum eventType, Set set, Event event) {
        Iterator it;
        // For example, ordinal 2 reads entry [2] = 3 and reaches the play branch.
        int caseLabel = RelatedEventSwitchMap.$SwitchMap$player$events$RelatedEvent[((RelatedEvent) eventType).ordinal()];
        if (caseLabel == 1) {
            RelatedOpenEvent relatedOpenEvent = (RelatedOpenEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((RelatedPluginEvents.OnRelatedOpenListener) ((EventListener) it.next())).onRelatedOpen(relatedOpenEvent);
            }
        } else if (caseLabel == 2) {
            RelatedCloseEvent relatedCloseEvent = (RelatedCloseEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((RelatedPluginEvents.OnRelatedCloseListener) ((EventListener) it.next())).onRelatedClose(relatedCloseEvent);
            }
        } else {
            // Any other label drops the event.
            if (caseLabel != 3) {
                return;
            }
            RelatedPlayEvent relatedPlayEvent = (RelatedPlayEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((RelatedPluginEvents.OnRelatedPlayListener) ((EventListener) it.next())).onRelatedPlay(relatedPlayEvent);
            }
        }
    }
}
