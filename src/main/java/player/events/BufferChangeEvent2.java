/*
 * Single-constant enum whose a() returns the fixed name "bufferChange" and whose b() returns the
 * buffer change listener class, with no stored fields.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum BufferChangeEvent2 implements s_2 {
    BUFFER_CHANGE;

    @Override
    public final String a() {
        return "bufferChange";
    }

    @Override
    public final Class b() {
        return VideoPlayerEvents.OnBufferChangeListener.class;
    }
}
