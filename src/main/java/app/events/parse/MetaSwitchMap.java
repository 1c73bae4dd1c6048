package app.events.parse;

import player.events.MetaEvent2;

// Maps MetaEvent2 ordinals to the case labels used by MetaEventParser.
public abstract class MetaSwitchMap {

    /**
     * Only ordinal 0 maps to a case; others parse to null.
     */
    public static final int[] metaEvent2Ordinals = new int[MetaEvent2.values().length];

    static {
        try {
            metaEvent2Ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
