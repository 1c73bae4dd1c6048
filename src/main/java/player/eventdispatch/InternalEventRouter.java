/*
 * Routes events of the b_2 enum by ordinal. Ordinal 0 casts the payload to SeekRangeEvent and
 * passes it to n on every listener, cast to the nested b_2 interface.
 */
package player.eventdispatch;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;

import java.util.Set;

import eventdata.SeekRangeEvent;

public final class InternalEventRouter extends c0_2 {
    public InternalEventRouter(Handler handler) {
        super(handler);
    }

    @Override
    public final void f(Enum playerEvent, Set listeners, Event data) {
        com.jwplayer.d.a.a.b_2 eventType = (com.jwplayer.d.a.a.b_2) playerEvent;
        // Because this switch uses ordinals, reordering the enum's constants would change which
        // branch handles each event.
        switch (eventType.ordinal()) {
            case 0:
                // A payload that is not a SeekRangeEvent throws ClassCastException here.
                SeekRangeEvent seekRangeEvent = (SeekRangeEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((com.jwplayer.d.a.a.a_2.b_2) l).n(seekRangeEvent);
                }
                break;
            case 1:
                // Listeners of this event type are not notified
                for (Object l : listeners) {
                }
                break;
        }
    }
}
