// Stand-in for a JW Player SDK internal under its generated name (not served): j.c is the settings-menu
// visibility handle that the player view model queries and toggles (app/bridge/TaggedAdapter implements it).
package com.jwplayer.ui;

public final class j {
    private j() {
    }

    public interface c {
        boolean isSettingsMenuVisible();

        void setSettingsMenuVisible(boolean visible);
    }
}
