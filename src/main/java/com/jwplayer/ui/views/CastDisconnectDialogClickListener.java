/*
 * Handles the two buttons of the cast disconnect dialog, choosing behaviour by the kind fixed at
 * construction. Kind 0 asks the casting menu group to disconnect and then dismisses, while kind 1
 * and any other value cancel.
 */
package com.jwplayer.ui.views;

import android.view.View;

import com.jwplayer.pub.api.UiGroup;

import app.player2.ControlsManager;
import app.jwplayer.menu.CastingMenu;

/**
 * Click Listeners for Cast Disconnect dialog
 */
public final class CastDisconnectDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final CastDisconnectDialog dialog;

    public CastDisconnectDialogClickListener(final CastDisconnectDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                CastingMenu castingMenu = (CastingMenu) ((ControlsManager) dialog.viewModel.menuPresenter.b).groups.get(UiGroup.CASTING_MENU);
                if (castingMenu != null) {
                    castingMenu.disconnect();
                }
                // Dismisses whether or not a casting menu group was found, so the dialog closes
                // even when no disconnect happened.
                dialog.dismiss();
                break;
            default:
            case 1:
                dialog.cancel();
                break;
        }
    }
}
