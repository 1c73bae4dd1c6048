/*
 * Maps the three caption events, list, change and text, to their names and VideoPlayerEvents
 * listener classes.
 */
package player.events;

import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.f.a.b.s_2;

public enum CaptionEvent implements s_2 {
    CAPTIONS_LIST("captionsList", VideoPlayerEvents.OnCaptionsListListener.class),
    CAPTIONS_CHANGED("captionsChanged", VideoPlayerEvents.OnCaptionsChangedListener.class),
    CAPTION_TEXT("captionText", VideoPlayerEvents.OnCaptionTextListener.class);

    public final String eventName;
    public final Class listenerClass;

    CaptionEvent(String eventName, Class listenerClass) {
        this.eventName = eventName;
        this.listenerClass = listenerClass;
    }

    @Override
    public final String a() {
        // Returns the stored name, e.g. "captionText" for CAPTION_TEXT.
        return eventName;
    }

    @Override
    public final Class b() {
        // Returns the stored class, e.g. OnCaptionsListListener for CAPTIONS_LIST.
        return listenerClass;
    }
}
