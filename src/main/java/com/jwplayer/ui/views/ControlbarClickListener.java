/*
 * One click listener class serves several controlbar buttons: the caseIndex given at construction
 * picks the action, and each action is a single call on the controlbar's t field. Indices 0 and 1
 * share the fullscreen toggle, and any index above 4 opens the playback rates menu.
 */
package com.jwplayer.ui.views;

import android.view.View;

import java.util.List;

public final class ControlbarClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final ControlbarView controlbar;

    public ControlbarClickListener(ControlbarView controlbarView, int i) {
        this.caseIndex = i;
        this.controlbar = controlbarView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                // The toggle reads the current isFullScreen value and passes its negation, so a
                // press while it is true asks for false.
                this.controlbar.t.setFullscreen(!((Boolean) this.controlbar.t.isFullScreen().getValue()).booleanValue());
                return;
            case 1:
                this.controlbar.t.setFullscreen(!((Boolean) this.controlbar.t.isFullScreen().getValue()).booleanValue());
                return;
            case 2:
                this.controlbar.t.jumpToLiveEdge();
                return;
            case 3:
                ControlbarView controlbarView = this.controlbar;
                List list = (List) controlbarView.t.getClosedCaptionList().getValue();
                // With more than two caption entries the menu opens; with two or fewer, or a null
                // list, the button toggles captions directly.
                if (list != null && list.size() > 2) {
                    this.controlbar.t.openCaptionsMenu();
                    return;
                } else {
                    this.controlbar.t.toggleCaptions();
                    return;
                }
            case 4:
                this.controlbar.t.showChapterMenu();
                return;
            default:
                this.controlbar.t.openPlaybackRatesMenu();
                return;
        }
    }
}
