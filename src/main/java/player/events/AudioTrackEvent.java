/*
 * Maps the two audio track events to their names and VideoPlayerEvents listener classes, which a()
 * and b() return.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum AudioTrackEvent implements s_2 {
    AUDIO_TRACKS("audioTracks", VideoPlayerEvents.OnAudioTracksListener.class),
    AUDIO_TRACK_CHANGED("audioTrackChanged", VideoPlayerEvents.OnAudioTrackChangedListener.class);

    public final String eventName;
    public final Class listenerClass;

    AudioTrackEvent(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String a() {
        // For AUDIO_TRACK_CHANGED this is "audioTrackChanged".
        return eventName;
    }

    @Override
    public final Class b() {
        return listenerClass;
    }
}
