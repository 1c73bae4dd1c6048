/*
 * Delivers setup lifecycle events from SetupEvent. SETUP passes a PlayerEvent payload to j on
 * listeners cast to the nested c_2 interface. READY and SETUP_ERROR go to onReady and onSetupError
 * through the public VideoPlayerEvents listeners. These events are not filtered during ad breaks.
 */
package player.eventdispatch;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Set;

import eventdata.PlayerEvent;
import player.events.SetupEvent;

public final class SetupEventRouter extends c0_2 {
    public SetupEventRouter(Handler handler) {
        super(handler);
    }

    @Override
    public final void f(Enum playerEvent, Set listeners, Event data) {
        switch ((SetupEvent) playerEvent) {
            case SETUP:
                // A SETUP payload that is not a PlayerEvent throws ClassCastException before any
                // listener runs.
                PlayerEvent setupEvent = (PlayerEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((com.jwplayer.d.a.a.a_2.c_2) l).j(setupEvent);
                }
                break;
            case READY:
                ReadyEvent readyEvent = (ReadyEvent) data;
                // Each listener must implement OnReadyListener, or the loop throws partway through
                // the set.
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnReadyListener) l).onReady(readyEvent);
                }
                break;
            case SETUP_ERROR:
                // The last case needs no break because the switch ends here.
                SetupErrorEvent setupErrorEvent = (SetupErrorEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnSetupErrorListener) l).onSetupError(setupErrorEvent);
                }
        }
    }
}
