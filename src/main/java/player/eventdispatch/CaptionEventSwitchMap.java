/*
 * Builds the table CaptionEventDispatcher uses to convert a CaptionEvent ordinal into a case
 * label, where ordinals 0, 1 and 2 map to 1, 2 and 3.
 */
package player.eventdispatch;

import player.events.CaptionEvent;

// Maps each CaptionEvent ordinal to the case label CaptionEventDispatcher checks.
public abstract class CaptionEventSwitchMap {
    /**
     * The fixed stores need at least three constants. Any constant beyond the third keeps label 0,
     * and the dispatcher ignores it.
     */
    public static final int[] $SwitchMap$player$events$CaptionEvent = new int[CaptionEvent.values().length];

    static {
        try {
            $SwitchMap$player$events$CaptionEvent[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$CaptionEvent[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$CaptionEvent[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
