/*
 * Delivers control events by switching on the ControlsEvent2 type, casting the payload to the
 * matching event class and calling the matching callback on every listener. The controls toggle,
 * display clicks and control bar visibility changes each have their own branch. Each branch
 * requires every listener in the set to implement that branch's listener interface.
 */
package player.eventdispatch;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.DisplayClickEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Set;

import player.events.ControlsEvent2;

public final class ControlsEventRouter extends c0_2 {
    public ControlsEventRouter(Handler handler) {
        super(handler);
    }

    @Override
    public final void f(Enum playerEvent, Set listeners, Event data) {
        // Constants without a branch here are ignored silently.
        switch ((ControlsEvent2) playerEvent) {
            case CONTROLS:
                // The payload must match the event type; a mismatch throws ClassCastException
                // before any listener is called.
                ControlsEvent controlsEvent = (ControlsEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnControlsListener) l).onControls(controlsEvent);
                }
                break;
            case DISPLAY_CLICK:
                DisplayClickEvent displayClickEvent = (DisplayClickEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnDisplayClickListener) l).onDisplayClick(displayClickEvent);
                }
                break;
            // Visibility listeners are notified through onControlBarVisibilityChanged, not a
            // method named after the event.
            case CONTROLBAR_VISIBILITY:
                ControlBarVisibilityEvent controlBarVisibilityEvent = (ControlBarVisibilityEvent) data;
                for (EventListener l : (Set<EventListener>) listeners) {
                    ((VideoPlayerEvents.OnControlBarVisibilityListener) l).onControlBarVisibilityChanged(controlBarVisibilityEvent);
                }
                break;
        }
    }
}
