/*
 * One-constant enum whose a() returns the fixed name "viewable" and whose b() returns the viewable
 * listener class.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum ViewableEvent2 implements s_2 {
    VIEWABLE;

    @Override
    public final String a() {
        return "viewable";
    }

    @Override
    public final Class b() {
        return VideoPlayerEvents.OnViewableListener.class;
    }
}
