/*
 * Routes clicks on the ad overlay to the ad view model, one listener per control chosen by kind.
 * Kind 3 flips the UI visibility based on whether the play/pause button is currently shown, and
 * unlisted kinds fall to onAdViewClicked.
 */
package com.jwplayer.ui.views;

import android.view.View;

public final class VastAdsClickListener implements View.OnClickListener {
    public final int kind;
    public final VastAdsView adsView;

    public VastAdsClickListener(final VastAdsView vastAdsView, final int kind) {
        this.kind = kind;
        this.adsView = vastAdsView;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // Chooses pause or play from the view model's adPlaying flag, so one button serves
                // both.
                if(adsView.viewModel.adPlaying) {
                    adsView.viewModel.onPausedClicked();
                } else {
                    adsView.viewModel.onPlayClicked();
                }
                break;
            case 2:
                adsView.viewModel.onSkipClicked();
                break;
            case 3:
                boolean currentVisible = View.VISIBLE == adsView.playPauseButton.getVisibility();
                adsView.viewModel.uiVisible.setValue(!currentVisible);
                // adPlaybackController.b is called only when the UI is being made visible.
                if (!currentVisible) {
                    adsView.viewModel.adPlaybackController.b();
                }
                break;
            case 4:
                adsView.viewModel.onPipClicked();
                break;
            default:
                adsView.viewModel.onAdViewClicked();
                break;
            case 0:
                adsView.viewModel.onFullscreenClicked(adsView.fullscreen);
                break;
        }
    }
}
