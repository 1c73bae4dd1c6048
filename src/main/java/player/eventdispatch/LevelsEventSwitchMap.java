package player.eventdispatch;

import player.events.LevelsEvent2;

// Maps each LevelsEvent2 ordinal to the case label LevelEventDispatcher checks.
public abstract class LevelsEventSwitchMap {
    /**
     * Ordinals 0 to 2 give labels 1 to 3 for levels, levels changed and visual quality.
     */
    public static final int[] $SwitchMap$player$events$LevelsEvent2 = new int[LevelsEvent2.values().length];

    static {
        try {
            $SwitchMap$player$events$LevelsEvent2[LevelsEvent2.LEVELS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$LevelsEvent2[LevelsEvent2.LEVELS_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$player$events$LevelsEvent2[LevelsEvent2.VISUAL_QUALITY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
