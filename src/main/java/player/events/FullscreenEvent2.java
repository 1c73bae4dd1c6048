/*
 * One-constant enum whose a() returns the fixed name "fullscreen" and whose b() returns the
 * fullscreen listener class.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum FullscreenEvent2 implements s_2 {
    FULLSCREEN;

    @Override
    public final String a() {
        return "fullscreen";
    }

    @Override
    public final Class b() {
        return VideoPlayerEvents.OnFullscreenListener.class;
    }
}
