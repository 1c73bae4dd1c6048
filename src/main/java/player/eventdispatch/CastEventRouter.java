/*
 * Delivers cast events: for CAST the payload is cast to CastEvent and onCast is called on every
 * listener.
 */
package player.eventdispatch;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.CastingEvents;

import java.util.Set;

import player.events.CastEvent2;

public final class CastEventRouter extends c0_2 {
    public CastEventRouter(Handler handler) {
        super(handler);
    }

    @Override
    public final void f(Enum playerEvent, Set listeners, Event data) {
        // A null event type throws NullPointerException at this switch, and a type that is not
        // CastEvent2 throws ClassCastException.
        switch ((CastEvent2) playerEvent) {
            case CAST:
                CastEvent castEvent = (CastEvent) data;
                // Each listener must implement OnCastListener, or the loop throws partway through
                // the set.
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((CastingEvents.OnCastListener) l).onCast(castEvent);
                }
        }
    }
}
