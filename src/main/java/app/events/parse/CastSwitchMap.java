package app.events.parse;

import player.events.CastEvent2;

// Maps CastEvent2 ordinals to the case labels used by CastEventParser.
public abstract class CastSwitchMap {

    /**
     * Only ordinal 0 maps to a case; others parse to null.
     */
    public static final int[] castEvent2Ordinals = new int[CastEvent2.values().length];

    static {
        try {
            castEvent2Ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
