/*
 * Routes audio track events to their listeners. f looks up the AudioTrackEvent ordinal in
 * AudioTrackEventSwitchMap, where ordinal 0 gives label 1 and ordinal 1 gives label 2. It then
 * casts the event and calls the matching callback on every listener in the set.
 */
package player.eventdispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Iterator;
import java.util.Set;

import player.events.AudioTrackEvent;

// Dispatches audio tracks and audio track changed events to their listeners.
public final class AudioTrackEventDispatcher extends androidx.appcompat.app.c0_2 {
    /**
     * The handler is only forwarded to the superclass.
     */
    public AudioTrackEventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * Label 1 sends an AudioTracksEvent to OnAudioTracksListener, and label 2 sends an
     * AudioTrackChangedEvent to OnAudioTrackChangedListener. A mismatched event or listener type
     * throws ClassCastException.
     */
    @Override
    public final void f(Enum eventType, Set set, Event event) {
        Iterator it;
        int caseLabel = AudioTrackEventSwitchMap.$SwitchMap$player$events$AudioTrackEvent[((AudioTrackEvent) eventType).ordinal()];
        if (caseLabel == 1) {
            AudioTracksEvent audioTracksEvent = (AudioTracksEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnAudioTracksListener) ((EventListener) it.next())).onAudioTracks(audioTracksEvent);
            }
        } else {
            // Any other label, including 0 for an ordinal the table leaves unset, drops the event
            // without calling anyone.
            if (caseLabel != 2) {
                return;
            }
            AudioTrackChangedEvent audioTrackChangedEvent = (AudioTrackChangedEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnAudioTrackChangedListener) ((EventListener) it.next())).onAudioTrackChanged(audioTrackChangedEvent);
            }
        }
    }
}
