package player.eventdispatch;

import player.events.LevelsEvent2;

// Maps each LevelsEvent2 ordinal to the case label LevelEventDispatcher checks.
public abstract class LevelsEventSwitchMap {
    /**
     * Ordinals 0 to 2 give labels 1 to 3 for levels, levels changed and visual quality. Unset
     * entries stay 0 and reach no listener.
     */
    public static final int[] $SwitchMap$player$events$LevelsEvent2 = new int[LevelsEvent2.values().length];

    static {
        try {
            $SwitchMap$player$events$LevelsEvent2[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$LevelsEvent2[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$LevelsEvent2[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
