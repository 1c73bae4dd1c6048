/*
 * Fills a lookup table once, when the class is loaded: ordinals 0 to 4 map to 1 to 5, and any
 * further ordinal keeps the default 0, which the UiState branch of ControlbarObserver ignores.
 */
package com.jwplayer.ui.views;

/**
 * Maps playback state ordinals to the cases handled in {@link ControlbarObserver}.
 */
public abstract class ControlbarStateSwitchMap {
    /**
     * Sized from the current UiState count, so each ordinal can be used as an index.
     */
    public static final int[] STATE_CASES = new int[com.jwplayer.pub.api.UiState.values().length];

    static {
        try {
            STATE_CASES[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_CASES[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_CASES[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_CASES[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            STATE_CASES[4] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
