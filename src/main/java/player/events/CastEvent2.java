/*
 * One-constant enum whose a() returns the fixed name "cast" and whose b() returns the
 * CastingEvents cast listener.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum CastEvent2 implements s_2 {
    CAST;

    @Override
    public final String a() {
        return "cast";
    }

    @Override
    public final Class b() {
        return CastingEvents.OnCastListener.class;
    }
}
