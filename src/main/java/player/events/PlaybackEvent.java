/*
 * Maps nine playback events, from play and pause through errors, warnings and rate changes, to
 * their names and VideoPlayerEvents listener classes; a() and b() return the stored pair.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum PlaybackEvent implements s_2 {
    /**
     * RelatedEvent.PLAY shares the name "play"; only the listener class differs.
     */
    PLAY("play", VideoPlayerEvents.OnPlayListener.class),
    PAUSE("pause", VideoPlayerEvents.OnPauseListener.class),
    BUFFER("buffer", VideoPlayerEvents.OnBufferListener.class),
    IDLE("idle", VideoPlayerEvents.OnIdleListener.class),
    COMPLETE("complete", VideoPlayerEvents.OnCompleteListener.class),
    FIRST_FRAME("firstFrame", VideoPlayerEvents.OnFirstFrameListener.class),
    ERROR("error", VideoPlayerEvents.OnErrorListener.class),
    WARNING("warning", VideoPlayerEvents.OnWarningListener.class),
    PLAYBACK_RATE_CHANGED("playbackRateChanged", VideoPlayerEvents.OnPlaybackRateChangedListener.class);

    public final String eventName;
    public final Class listenerClass;

    PlaybackEvent(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String a() {
        // Returns the stored name, e.g. "firstFrame" for FIRST_FRAME.
        return eventName;
    }

    @Override
    public final Class b() {
        return listenerClass;
    }
}
