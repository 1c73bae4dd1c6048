package player.eventdispatch;

import player.events.BufferChangeEvent2;

// Maps each BufferChangeEvent2 ordinal to the case label BufferEventDispatcher checks.
public abstract class BufferChangeEventSwitchMap {
    /**
     * Only ordinal 0 is set, to label 1. All other entries stay 0.
     */
    public static final int[] $SwitchMap$player$events$BufferChangeEvent2 = new int[BufferChangeEvent2.values().length];

    static {
        try {
            $SwitchMap$player$events$BufferChangeEvent2[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
