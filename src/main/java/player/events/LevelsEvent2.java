/*
 * Maps the quality-level events, levels list, level change and visual quality, to their names and
 * VideoPlayerEvents listener classes.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum LevelsEvent2 implements s_2 {
    LEVELS("levels", VideoPlayerEvents.OnLevelsListener.class),
    LEVELS_CHANGED("levelsChanged", VideoPlayerEvents.OnLevelsChangedListener.class),
    VISUAL_QUALITY("visualQuality", VideoPlayerEvents.OnVisualQualityListener.class);

    public final String eventName;
    public final Class listenerClass;

    LevelsEvent2(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String a() {
        // Returns the stored name, e.g. "levelsChanged" for LEVELS_CHANGED.
        return eventName;
    }

    @Override
    public final Class b() {
        // Returns the stored class, e.g. OnVisualQualityListener for VISUAL_QUALITY.
        return listenerClass;
    }
}
