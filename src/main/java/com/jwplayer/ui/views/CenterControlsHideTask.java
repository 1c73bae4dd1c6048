/*
 * When run, hides the center controls' cast status view only if the cast state is ERROR or
 * DISCONNECTED; any other state leaves its visibility unchanged.
 */
package com.jwplayer.ui.views;

import android.view.View;

import app.jwplayer.casting.CastState;

public final class CenterControlsHideTask implements Runnable {
    public final CenterControlsView view;

    public CenterControlsHideTask(CenterControlsView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        CastState playbackState = view.castState;
        if (playbackState == CastState.ERROR || playbackState == CastState.DISCONNECTED) {
            view.castStatusView.setVisibility(View.GONE);
        }

    }
}
