package app.events.parse;

import player.events.ViewableEvent2;

// Maps ViewableEvent2 ordinals to the case labels used by ViewableEventParser.
public abstract class ViewableSwitchMap {

    /**
     * Only ordinal 0 is mapped; other values stay 0 and parse to null.
     */
    public static final int[] viewableEventOrdinals = new int[ViewableEvent2.values().length];

    static {
        try {
            viewableEventOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
