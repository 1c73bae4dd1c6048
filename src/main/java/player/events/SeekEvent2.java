/*
 * Maps the seek, seeked and time events to their names and VideoPlayerEvents listener classes,
 * returned by a() and b().
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum SeekEvent2 implements s_2 {
    SEEK("seek", VideoPlayerEvents.OnSeekListener.class),
    SEEKED("seeked", VideoPlayerEvents.OnSeekedListener.class),
    /**
     * TIME sits with the seek events though its name, "time", has no seek prefix.
     */
    TIME("time", VideoPlayerEvents.OnTimeListener.class);

    public final String eventName;
    public final Class listenerClass;

    SeekEvent2(String eventName, Class listenerClass) {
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
