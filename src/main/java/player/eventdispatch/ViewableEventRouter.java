/*
 * Forwards viewability events only when they agree with the latest viewability passed to a. That
 * value is stored in the shared viewable field, so a must be called before any VIEWABLE event can
 * reach listeners.
 */
package player.eventdispatch;

import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.ViewableEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.player.f;

import java.util.Set;

import player.events.ViewableEvent2;

public final class ViewableEventRouter extends c0_2 implements f.a {
    /**
     * Stays null until a is first called, and while it is null every viewable event is dropped.
     */
    public Boolean viewable = null;

    public ViewableEventRouter(Handler handler) {
        super(handler);
    }

    @Override
    public final void a(boolean viewable) {
        // Overwrites the previous value, so only the latest report counts.
        this.viewable = viewable;
    }

    @Override
    public final void f(Enum playerEvent, Set listeners, Event data) {
        // Other ViewableEvent2 constants are ignored.
        switch ((ViewableEvent2) playerEvent) {
            case VIEWABLE:
                ViewableEvent viewableEvent = (ViewableEvent) data;
                // Only forward events that match the last reported viewability
                if (viewable != null && viewableEvent.getViewability() == viewable) {
                    for (EventListener l : (Set<EventListener>) listeners) {
                        ((VideoPlayerEvents.OnViewableListener) l).onViewable(viewableEvent);
                    }
                }
        }
    }
}
