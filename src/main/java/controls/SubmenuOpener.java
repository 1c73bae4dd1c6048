/*
 * Opens the settings menu, then selects a submenu by tag; menu must be a SettingsMenuViewModel or
 * run() throws ClassCastException.
 */
package controls;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.ui.viewmodels.SettingsMenuViewModel;

/**
 * Opens the settings menu on one submenu: captions (2) or playback rates (1).
 */
public final class SubmenuOpener implements Runnable {
    public final Object menu;
    public final int tag;

    public SubmenuOpener(Object menu, int tag) {
        this.menu = menu;
        this.tag = tag;
    }

    @Override
    public void run() {
        SettingsMenuViewModel settingsMenu = (SettingsMenuViewModel) this.menu;
        settingsMenu.openMenu();
        // Only tag 2 picks captions; every other tag, such as 1 or 0, picks playback rates.
        settingsMenu.setSelectedSubmenu(this.tag == 2 ? UiGroup.SETTINGS_CAPTIONS_SUBMENU : UiGroup.SETTINGS_PLAYBACK_SUBMENU);
    }
}
