package player.eventdispatch;

import com.jwplayer.pub.api.events.EventType;

// Maps each EventType ordinal to the case label its dispatcher checks.
public abstract class EventTypeSwitchMap {
    /**
     * Only ordinal 0 is set, to label 1. Every other EventType entry stays 0.
     */
    public static final int[] $SwitchMap$player$events$EventType = new int[EventType.values().length];

    static {
        try {
            $SwitchMap$player$events$EventType[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
