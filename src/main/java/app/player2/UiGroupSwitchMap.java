/*
 * Assigns each listed UiGroup constant a fixed case number from 1 to 17, indexed by ordinal, so
 * switches over UiGroup can use these numbers whatever the enum's declaration order.
 */
package app.player2;

import com.jwplayer.pub.api.UiGroup;

public abstract class UiGroupSwitchMap {
    /**
     * Sized to the runtime enum; a constant not assigned below keeps the default 0 and falls to a
     * switch's default branch.
     */
    public static final int[] $SwitchMap$com$jwplayer$pub$api$UiGroup = new int[UiGroup.values().length];

    static {
        // Each assignment is guarded alone, so a constant missing from the runtime UiGroup throws
        // NoSuchFieldError that only skips that entry and the class still loads.
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.OVERLAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.CONTROLBAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.CENTER_CONTROLS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.NEXT_UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SIDE_SEEK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.LOGO_VIEW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.PLAYLIST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SETTINGS_MENU.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SETTINGS_QUALITY_SUBMENU.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SETTINGS_CAPTIONS_SUBMENU.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SETTINGS_PLAYBACK_SUBMENU.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.PLAYER_CONTROLS_CONTAINER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.CASTING_MENU.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.CHAPTERS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$jwplayer$pub$api$UiGroup[UiGroup.ADS_CONTROL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
