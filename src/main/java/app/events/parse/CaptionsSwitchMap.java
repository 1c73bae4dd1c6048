package app.events.parse;

import player.events.CaptionEvent;

// Maps CaptionEvent ordinals to the case labels used by CaptionsEventParser.
public abstract class CaptionsSwitchMap {

    /**
     * Unset ordinals stay 0, which matches no case, so those events parse to null.
     */
    public static final int[] captionEventOrdinals = new int[CaptionEvent.values().length];

    static {
        try {
            captionEventOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            captionEventOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
