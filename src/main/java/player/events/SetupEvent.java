/*
 * Maps the setup, ready and setup error events to their names and listener classes, returned by
 * a() and b().
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum SetupEvent implements s_2 {
    /**
     * Unlike the other two, this listener class comes from com.jwplayer.d.a.a.a_2 rather than
     * VideoPlayerEvents.
     */
    SETUP("setup", com.jwplayer.d.a.a.a_2.c_2.class),
    READY("ready", VideoPlayerEvents.OnReadyListener.class),
    SETUP_ERROR("setupError", VideoPlayerEvents.OnSetupErrorListener.class);

    public final String eventName;
    public final Class listenerClass;

    SetupEvent(String eventName, Class listenerClass) {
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
