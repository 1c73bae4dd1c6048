/*
 * Routes seek, seeked and time events. Unlike the other dispatchers, it extends
 * AdBreakFilteredRouter and overrides dispatch rather than f. The SeekEvent2 ordinal passes
 * through SeekEventSwitchMap, where ordinals 0, 1 and 2 give labels 1, 2 and 3. The event then
 * goes to onSeek, onSeeked or onTime on each listener in the set.
 */
package player.eventdispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Iterator;
import java.util.Set;

import player.events.SeekEvent2;

// Dispatches seek, seeked and time events to their listeners.
public final class SeekEventDispatcher extends AdBreakFilteredRouter {
    /**
     * Passes the handler, the playlist router, the ad dispatcher and an empty SeekEvent2 array to
     * the superclass constructor. This class keeps no reference to them itself.
     */
    public SeekEventDispatcher(Handler handler, PlaylistEventRouter playlistEventRouter, AdEventDispatcher adEventDispatcher) {
        super(handler, playlistEventRouter, adEventDispatcher, new SeekEvent2[0]);
    }

    /**
     * The event cast precedes each loop, so a wrong event class throws before any listener is
     * called. A wrong listener type throws partway through the set.
     */
    @Override
    public final void dispatch(Enum eventType, Set set, Event event) {
        TimeEvent timeEvent;
        SeekedEvent seekedEvent;
        Iterator it;
        SeekEvent seekEvent;
        int caseLabel = SeekEventSwitchMap.$SwitchMap$player$events$SeekEvent2[((SeekEvent2) eventType).ordinal()];
        if (caseLabel == 1) {
            seekEvent = (SeekEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnSeekListener) ((EventListener) it.next())).onSeek(seekEvent);
            }
            return;
        }
        // Label 3, from ordinal 2, is tested inside this branch. Label 0 or any other value
        // returns without a callback.
        if (caseLabel != 2) {
            if (caseLabel != 3) {
                return;
            }
            timeEvent = (TimeEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnTimeListener) ((EventListener) it.next())).onTime(timeEvent);
            }
            return;
        }
        // Only label 2, from ordinal 1, reaches this point.
        seekedEvent = (SeekedEvent) event;
        it = set.iterator();
        while (it.hasNext()) {
            ((VideoPlayerEvents.OnSeekedListener) ((EventListener) it.next())).onSeeked(seekedEvent);
        }
    }
}
