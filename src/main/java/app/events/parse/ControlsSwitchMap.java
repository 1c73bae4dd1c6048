/*
 * Fills a lookup table once, when the class is initialised, before ControlsEventParser first
 * indexes it.
 */
package app.events.parse;

import player.events.ControlsEvent2;

// Maps ControlsEvent2 ordinals to the case labels used by ControlsEventParser.
public abstract class ControlsSwitchMap {

    /**
     * Slots that are never set stay 0, which matches no case and so gives null.
     */
    public static final int[] controlsEvent2Ordinals = new int[ControlsEvent2.values().length];

    static {
        try {
            controlsEvent2Ordinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            controlsEvent2Ordinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            controlsEvent2Ordinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
