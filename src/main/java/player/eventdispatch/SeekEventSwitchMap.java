/*
 * Builds the table SeekEventDispatcher uses to convert a SeekEvent2 ordinal into a case label,
 * where ordinals 0, 1 and 2 map to 1, 2 and 3.
 */
package player.eventdispatch;

import player.events.SeekEvent2;

// Maps each SeekEvent2 ordinal to the case label SeekEventDispatcher checks.
public abstract class SeekEventSwitchMap {
    /**
     * The fixed stores need at least three constants. Any further ordinals keep 0, and the
     * dispatcher ignores them.
     */
    public static final int[] $SwitchMap$player$events$SeekEvent2 = new int[SeekEvent2.values().length];

    static {
        try {
            $SwitchMap$player$events$SeekEvent2[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$SeekEvent2[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$SeekEvent2[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
