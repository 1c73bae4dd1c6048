/*
 * Routes quality level events. f maps a LevelsEvent2 ordinal through the table in
 * LevelsEventSwitchMap to a label. Label 1 calls the levels callback, label 2 the levels changed
 * callback, and label 3 the visual quality callback, on every listener in the set.
 */
package player.eventdispatch;

import android.os.Handler;

import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.EventListener;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import java.util.Iterator;
import java.util.Set;

import player.events.LevelsEvent2;

// Dispatches levels, levels changed and visual quality events to their listeners.
public final class LevelEventDispatcher extends androidx.appcompat.app.c0_2 {
    /**
     * The handler is only forwarded to the superclass.
     */
    public LevelEventDispatcher(Handler handler) {
        super(handler);
    }

    /**
     * A wrong event class throws ClassCastException before its loop starts. A wrong listener type
     * throws when that listener is reached.
     */
    @Override
    public final void f(Enum eventType, Set set, Event event) {
        Iterator it;
        // The label comes from the table's contents, not from the ordinal itself, so the table
        // decides which callback an ordinal triggers.
        int caseLabel = LevelsEventSwitchMap.$SwitchMap$player$events$LevelsEvent2[((LevelsEvent2) eventType).ordinal()];
        if (caseLabel == 1) {
            LevelsEvent levelsEvent = (LevelsEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnLevelsListener) ((EventListener) it.next())).onLevels(levelsEvent);
            }
        } else if (caseLabel == 2) {
            LevelsChangedEvent levelsChangedEvent = (LevelsChangedEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnLevelsChangedListener) ((EventListener) it.next())).onLevelsChanged(levelsChangedEvent);
            }
        } else {
            // Labels other than 1 to 3, including 0, return without any callback.
            if (caseLabel != 3) {
                return;
            }
            VisualQualityEvent visualQualityEvent = (VisualQualityEvent) event;
            it = set.iterator();
            while (it.hasNext()) {
                ((VideoPlayerEvents.OnVisualQualityListener) ((EventListener) it.next())).onVisualQuality(visualQualityEvent);
            }
        }
    }
}
