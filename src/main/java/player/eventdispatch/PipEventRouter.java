/*
 * Delivers picture-in-picture events from PipEvent. OPEN payloads go to onPipOpen and CLOSE
 * payloads go to onPipClose on every listener, with each payload cast to its event class. These
 * events are not filtered during ad breaks.
 */
package player.eventdispatch;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.PipCloseEvent;
import com.jwplayer.pub.api.events.PipOpenEvent;
import com.jwplayer.pub.api.events.listeners.PipPluginEvents;

import java.util.Set;

import player.events.PipEvent;

public final class PipEventRouter extends c0_2 {
    public PipEventRouter(Handler handler) {
        super(handler);
    }

    @Override
    public final void f(Enum playerEvent, Set listeners, Event data) {
        // Any other constant is ignored, and a payload of the wrong class throws
        // ClassCastException before any listener runs.
        switch ((PipEvent) playerEvent) {
            case OPEN:
                PipOpenEvent pipOpenEvent = (PipOpenEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((PipPluginEvents.OnPipOpenListener) l).onPipOpen(pipOpenEvent);
                }
                break;
            case CLOSE:
                // Each listener must implement OnPipCloseListener; the last case needs no break
                // because the switch ends here.
                PipCloseEvent pipCloseEvent = (PipCloseEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((PipPluginEvents.OnPipCloseListener) l).onPipClose(pipCloseEvent);
                }
        }
    }
}
