package app.events.parse;

import player.events.PipEvent;

// Maps PipEvent ordinals to the case labels used by PipEventParser.
public abstract class PipSwitchMap {

    /**
     * Ordinal 0 maps to open, 1 to close; others parse to null.
     */
    public static final int[] pipEventOrdinals = new int[PipEvent.values().length];

    static {
        try {
            pipEventOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            pipEventOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
