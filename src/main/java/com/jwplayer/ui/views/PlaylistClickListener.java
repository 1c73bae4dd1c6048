/*
 * Click handler for the playlist view, with the mode choosing the action. Mode 0 asks the view
 * model to open related item 0, mode 1 hides the overlay with the reason "interaction", and any
 * other mode exits fullscreen. PlaylistViewObserver installs mode 0 on the fullscreen next-up
 * view.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.jwplayer.menu.NextUpOverlayViewModel;

public final class PlaylistClickListener implements View.OnClickListener {
    public final int mode;
    public final PlaylistView view;

    public PlaylistClickListener(
            PlaylistView view,
            int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (this.mode) {
            case 0:
                this.view.viewModel.onRelatedPlaylistItemClicked(0);
                break;
            case 1:
                NextUpOverlayViewModel overlayViewModel = this.view.viewModel;
                // Modes 1 and 2 do nothing while the view model is null; mode 0 calls it without
                // that test.
                if (overlayViewModel != null) {
                    overlayViewModel.hideOverlay("interaction");
                }
                break;
            default:
                NextUpOverlayViewModel fullscreenViewModel = this.view.viewModel;
                if (fullscreenViewModel != null) {
                    fullscreenViewModel.exitFullscreen();
                }
        }

    }
}
