package player.eventdispatch;

import player.events.AudioTrackEvent;

// Maps each AudioTrackEvent ordinal to the case label AudioTrackEventDispatcher switches on.
public abstract class AudioTrackEventSwitchMap {
    /**
     * Ordinal 0 gives label 1 and ordinal 1 gives label 2. Other entries stay 0 and dispatch
     * nothing.
     */
    public static final int[] $SwitchMap$player$events$AudioTrackEvent = new int[AudioTrackEvent.values().length];

    static {
        try {
            $SwitchMap$player$events$AudioTrackEvent[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$AudioTrackEvent[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
