/*
 * Maps the related-content open, close and play events to their names and RelatedPluginEvents
 * listener classes.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.RelatedPluginEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum RelatedEvent implements s_2 {
    /**
     * All three names repeat ones in PipEvent or PlaybackEvent, so only the listener class is
     * distinct.
     */
    OPEN("open", RelatedPluginEvents.OnRelatedOpenListener.class),
    CLOSE("close", RelatedPluginEvents.OnRelatedCloseListener.class),
    PLAY("play", RelatedPluginEvents.OnRelatedPlayListener.class);

    public final String eventName;
    public final Class listenerClass;

    RelatedEvent(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String a() {
        return eventName;
    }

    @Override
    public final Class b() {
        return listenerClass;
    }
}
