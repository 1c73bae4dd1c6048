/*
 * Handles clicks on the next-up card: type 0 closes the card through its view model, and any other
 * type plays the next playlist item.
 */
package com.jwplayer.ui.views;

import android.view.View;

public final class NextUpViewClickListener implements View.OnClickListener {
    public final int type;
    public final NextUpView view;

    public NextUpViewClickListener(NextUpView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                this.view.nextUpViewModel.closeNextUpView();
                return;
            default:
                this.view.nextUpViewModel.playNextPlaylistItem();
        }
    }
}
