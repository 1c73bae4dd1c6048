/*
 * Dispatches clicks on the settings menu using an integer type fixed at construction. Type 0 hides
 * the menu layer. Types 1 and 2 open the quality and playback submenus under their titles. Type 3
 * opens the combined audio and captions submenu. Type 4 hides the menu and returns it to its main
 * page, and any other value only returns to the main page.
 */
package com.jwplayer.ui.views;

import android.view.View;

public final class MenuViewClickListener implements View.OnClickListener {
    public final int type;
    public final MenuView view;

    public MenuViewClickListener(MenuView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        final MenuView menuView;
        switch (type) {
            case 0:
                this.view.menuViewModel.setUiLayerVisibility(false);
                return;
            case 1:
                // quality btn
                menuView = this.view;
                menuView.openSubmenu();
                menuView.titleTextView.setText(menuView.qualityTitle);
                menuView.qualitySubmenuViewModel.setUiLayerVisibility(true);
                return;
            case 2:
                // playback btn
                menuView = this.view;
                menuView.openSubmenu();
                menuView.titleTextView.setText(menuView.playbackTitle);
                menuView.playbackSubmenuViewModel.setUiLayerVisibility(true);
                return;
            case 3:
                menuView = this.view;
                menuView.openAudioCaptionsSubmenu();
                return;
            case 4:
                // Unlike case 0, this case also resets the menu to its main page after hiding the
                // layer.
                this.view.menuViewModel.setUiLayerVisibility(false);
                menuView = this.view;
                menuView.showMainMenu();
                return;
            default:
                menuView = this.view;
                menuView.showMainMenu();
        }
    }
}
