/*
 * Routes clicks on the center controls to player actions, with one listener per control chosen by
 * the controlId passed in. Each branch reads the view model at click time (position, playlist
 * index, cast state, fullscreen flag), so it acts on the state at the moment of the click. Cast
 * clicks either open CastDisconnectDialog or post a request to the casting menu to show itself.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.jwplayer.casting.CastState;

import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.UiGroup;

import app.player2.ControlsManager;
import pip.PipHostHolder;
import playback.pip.PipHandler;
import app.jwplayer.menu.CastingMenu;

public final class CenterControlsClickListener implements View.OnClickListener {
    public final int controlId;
    public final CenterControlsView controlsView;

    public CenterControlsClickListener(final CenterControlsView centerControlsView,
                                final int controlId) {
        this.controlId = controlId;
        this.controlsView = centerControlsView;
    }

    @Override
    public void onClick(View view) {
        switch (controlId) {
            case 0:
                // Passes the current position minus 10 to eventEmitter.q, e.g. position 42 gives
                // 32; id 1 below adds 10 instead.
                controlsView.viewModel.eventEmitter.q(controlsView.viewModel.playerModel.position - 10);
                break;
            case 1:
                controlsView.viewModel.eventEmitter.q(controlsView.viewModel.playerModel.position + 10);
                break;
            case 2:
                int currentIndex = controlsView.viewModel.currentItemIndex;
                // Only moves on when a later item exists: with 5 items and index 4, the check 4 <
                // 4 fails and nothing happens.
                if (currentIndex < controlsView.viewModel.playlistSize - 1) {
                    controlsView.viewModel.adBreakTracker.playItem(currentIndex + 1);
                }
                break;
            case 3:
                int index = controlsView.viewModel.currentItemIndex;
                // Index 0 has no earlier item, so the click is ignored there.
                if (index > 0) {
                    controlsView.viewModel.adBreakTracker.playItem(index - 1);
                }
                break;
            case 5:
                // When already connected, the click offers a disconnect; in any other cast state
                // it opens the casting menu instead.
                if (controlsView.castState == CastState.CONNECTED) {
                    CastDisconnectDialog castDisconnectDialog = new CastDisconnectDialog(controlsView.getContext(), controlsView.viewModel);
                    castDisconnectDialog.show();
                } else {
                    ControlsManager controlsManager = (ControlsManager) controlsView.viewModel.menuPresenter.b;
                    CastingMenu castingMenu = (CastingMenu) controlsManager.groups.get(UiGroup.CASTING_MENU);
                    // Posted to the controls manager's main handler, so the visibility change runs
                    // on that handler after this click returns.
                    controlsManager.mainHandler.post(() -> castingMenu.setUiLayerVisibility(true));
                }
                break;
            case 6:
                // Toggles from the current LiveData value, which has to be non-null for the
                // unboxing.
                controlsView.viewModel.playerCore.setFullscreen(!(Boolean) controlsView.viewModel.isFullscreen.getValue());
                break;
            case 7:
                new CastDisconnectDialog(controlsView.getContext(), controlsView.viewModel).show();
                break;
            case 8:
                PipHostHolder pipHolder = controlsView.viewModel.pipHostHolder;
                if (pipHolder != null) {
                    ((PipHandler) pipHolder.delegate).enterPip();
                }
                break;
            case 9:
                controlsView.viewModel.eventEmitter.a();
                controlsView.viewModel.resetControlsTimer();
                break;
            case 10:
                controlsView.viewModel.eventEmitter.b();
                break;
            case 11:
            // Ids 9, 11 and any unlisted id share one action: call eventEmitter.a, then restart
            // the controls timer.
            default:
                controlsView.viewModel.eventEmitter.a();
                controlsView.viewModel.resetControlsTimer();
                break;
            case 4:
                // Id 4 only ever leaves fullscreen, unlike id 6, which toggles it.
                controlsView.viewModel.playerCore.setFullscreen(false);
                break;
        }
    }
}
