/*
 * Maps the mute and volume events to their names and VideoPlayerEvents listener classes.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum VolumeEvent2 implements s_2 {
    MUTE("mute", VideoPlayerEvents.OnMuteListener.class),
    VOLUME("volume", VideoPlayerEvents.OnVolumeListener.class);

    public final String eventName;
    public final Class listenerClass;

    VolumeEvent2(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String a() {
        // Returns the stored name, "mute" or "volume".
        return eventName;
    }

    @Override
    public final Class b() {
        // Returns the stored class, OnMuteListener or OnVolumeListener.
        return listenerClass;
    }
}
