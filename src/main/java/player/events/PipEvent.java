/*
 * Maps the picture-in-picture open and close events to their names and PipPluginEvents listener
 * classes.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.PipPluginEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum PipEvent implements s_2 {
    /**
     * RelatedEvent uses the same "open" and "close" names, so only the listener class differs
     * between them.
     */
    OPEN("open", PipPluginEvents.OnPipOpenListener.class),
    CLOSE("close", PipPluginEvents.OnPipCloseListener.class);

    public final String eventName;
    public final Class listenerClass;

    PipEvent(String eventName, Class listenerClass) {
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
