/*
 * Routes a click by the caseIndex fixed at construction: index 0 opens the playlist view through
 * the controlbar's t field, and any other index calls onSettingsClicked on it.
 */
package com.jwplayer.ui.views;

import android.view.View;

public final class ControlbarNavListener implements View.OnClickListener {
    public final int caseIndex;
    public final ControlbarView controlbar;

    public ControlbarNavListener(ControlbarView controlbarView, int i) {
        this.caseIndex = i;
        this.controlbar = controlbarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                this.controlbar.t.openPlaylistView();
                return;
            default:
                this.controlbar.t.onSettingsClicked();
                return;
        }
    }
}
