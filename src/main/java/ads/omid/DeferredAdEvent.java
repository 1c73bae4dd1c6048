/*
 * Wraps one player event with an integer kind so it can be queued and replayed later into an
 * OmidAdTracker. run hands off to dispatch, which casts the event to the class that the matching
 * tracker callback expects.
 */
package ads.omid;

import com.jwplayer.pub.api.events.AdClickEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdSkippedEvent;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.VolumeEvent;

/**
 * An event held back until the ad session is ready, handed to the tracker again when run:
 * 0 skipped, 1 click, 2 time, 3 mute, 4 volume, 5 pause, 6 play, 7 fullscreen. The replay runs
 * after the tracker marks the session started.
 */
public final class DeferredAdEvent implements Runnable {

    /**
     * kind and event must agree. For example, kind 3 paired with a VolumeEvent throws
     * ClassCastException on replay, because case 3 casts to MuteEvent.
     */
    public final int kind;
    /**
     * The tracker that receives the replayed call; the kind chooses which of its callbacks is
     * used.
     */
    public final OmidAdTracker tracker;
    public final Event event;

    public DeferredAdEvent(int kind, OmidAdTracker tracker, Event event) {
        this.kind = kind;
        this.tracker = tracker;
        this.event = event;
    }

    @Override
    public final void run() {
        dispatch();
    }

    private void dispatch() {
        switch (kind) {
            case 0:
                tracker.onAdSkipped((AdSkippedEvent) event);
                break;
            case 1:
                tracker.onAdClick((AdClickEvent) event);
                break;
            case 2:
                tracker.onAdTime((AdTimeEvent) event);
                break;
            case 3:
                tracker.onMute((MuteEvent) event);
                break;
            case 4:
                tracker.onVolume((VolumeEvent) event);
                break;
            case 5:
                tracker.onAdPause((AdPauseEvent) event);
                break;
            case 6:
                tracker.onAdPlay((AdPlayEvent) event);
                break;
            case 7:
                tracker.onFullscreen((FullscreenEvent) event);
                break;
            // A kind outside 0 to 7 matches no case, so the event is dropped without any call or
            // error.
            default:
        }
    }
}
