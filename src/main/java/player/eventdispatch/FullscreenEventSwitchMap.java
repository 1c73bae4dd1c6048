package player.eventdispatch;

import player.events.FullscreenEvent2;

// Maps each FullscreenEvent2 ordinal to the case label FullscreenEventDispatcher checks.
public abstract class FullscreenEventSwitchMap {
    /**
     * Only ordinal 0 is set, to label 1. All other entries stay 0.
     */
    public static final int[] $SwitchMap$player$events$FullscreenEvent2 = new int[FullscreenEvent2.values().length];

    static {
        try {
            $SwitchMap$player$events$FullscreenEvent2[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
