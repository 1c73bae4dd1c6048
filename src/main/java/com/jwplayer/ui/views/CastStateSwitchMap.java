package com.jwplayer.ui.views;

import app.jwplayer.casting.CastState;

/**
 * Maps cast state ordinals to the case labels used when switching on the cast state.
 */
public abstract class CastStateSwitchMap {
    /**
     * The array is indexed by CastState ordinal. Entries left at 0 match no label, so a state with
     * ordinal 4 or above reaches default in CenterControlsObserver.
     */
    public static final int[] $SwitchMap$cast$CastState;

    static {
        // The array has one entry per CastState value.
        $SwitchMap$cast$CastState = new int[CastState.values().length];
        try {
            $SwitchMap$cast$CastState[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$cast$CastState[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            $SwitchMap$cast$CastState[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            $SwitchMap$cast$CastState[3] = 4;
        } catch (NoSuchFieldError e4) {
        }
    }
}
