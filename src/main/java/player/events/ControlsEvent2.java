/*
 * Maps the controls, display click and control bar visibility events to their names and
 * VideoPlayerEvents listener classes.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum ControlsEvent2 implements s_2 {
    CONTROLS("controls", VideoPlayerEvents.OnControlsListener.class),
    DISPLAY_CLICK("displayClick", VideoPlayerEvents.OnDisplayClickListener.class),
    /**
     * The name writes controlbar as one word while the listener class writes ControlBar.
     */
    CONTROLBAR_VISIBILITY("controlbarVisibility", VideoPlayerEvents.OnControlBarVisibilityListener.class);

    public final String eventName;
    public final Class listenerClass;

    ControlsEvent2(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String a() {
        // Returns the stored name, e.g. "displayClick" for DISPLAY_CLICK.
        return eventName;
    }

    @Override
    public final Class b() {
        return listenerClass;
    }
}
