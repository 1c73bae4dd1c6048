package app.player2;

import com.jwplayer.pub.api.UiGroup;

import app.jwplayer.menu.BaseViewModel;
import app.jwplayer.menu.SettingsMenu;

/**
 * Runs one of three actions on a view model, chosen by mode, for posting to a handler or executor.
 */
public final class VisibilityRunnable implements Runnable {
    public final BaseViewModel target;
    public final int mode;

    public VisibilityRunnable(BaseViewModel vm, int m) {
        target = vm;
        mode = m;
    }

    @Override
    public void run() {
        // Mode 0 only shows the layer; mode 1 also selects the playback submenu, and any other
        // value selects the captions submenu.
        switch (mode) {
            case 0:
                if (target != null) {
                    target.setUiLayerVisibility(Boolean.TRUE);
                }
                break;
            // Modes other than 0 cast target to SettingsMenu, so any other view model type throws
            // ClassCastException.
            case 1:
                BaseViewModel vm = target;
                if (vm != null) {
                    vm.setUiLayerVisibility(Boolean.TRUE);
                    ((SettingsMenu) vm).setSelectedSubmenu(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
                }
                break;
            default:
                BaseViewModel vm2 = target;
                if (vm2 != null) {
                    vm2.setUiLayerVisibility(Boolean.TRUE);
                    ((SettingsMenu) vm2).setSelectedSubmenu(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
                }
                break;
        }
    }
}
