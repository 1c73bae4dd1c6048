/*
 * Forwards the three user actions from the cast controls view (pause, play and seek) to the
 * matching controller methods. The seek position is passed through unchanged.
 */
package com.dailymotion.player.android.sdk.cast.controls;

public final class CastControlsCallbackAdapter implements CastControlsView.Callback {
    public final CastControlsViewController controller;

    public CastControlsCallbackAdapter(CastControlsViewController castControlsViewController) {
        this.controller = castControlsViewController;
    }

    @Override
    public final void onPauseButtonClick() {
        this.controller.pauseCast$abc();
    }

    @Override
    public final void onPlayButtonClick() {
        this.controller.startOrResumeCast$abc();
    }

    @Override
    public final void onSeekTo(long j) {
        this.controller.seekCastTo$abc(j);
    }
}
