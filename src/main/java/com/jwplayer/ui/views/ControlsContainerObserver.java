/*
 * Drives the controls container from LiveData, with the caseIndex fixed at construction choosing
 * the branch. Indices 0 and 1 show or hide the t and K children, with a null value counting as
 * show.
 */
package com.jwplayer.ui.views;

import android.view.View;

import androidx.lifecycle.Observer;

public final class ControlsContainerObserver implements Observer {
    public final int caseIndex;
    public final ControlsContainerView controlsContainer;

    public ControlsContainerObserver(ControlsContainerView controlsContainerView, int caseIndex) {
        this.caseIndex = caseIndex;
        this.controlsContainer = controlsContainerView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The only values used are GONE and VISIBLE; z defaults to true so a null emission shows
        // the target.
        int visibility = View.GONE;
        boolean z = true;
        switch (this.caseIndex) {
            case 0:
                Boolean show = (Boolean) obj;
                if (show != null) {
                    z = show.booleanValue();
                }
                View linearLayout = this.controlsContainer.t;
                if (z) {
                    visibility = View.VISIBLE;
                }
                linearLayout.setVisibility(visibility);
                return;
            case 1:
                Boolean show2 = (Boolean) obj;
                if (show2 != null) {
                    z = show2.booleanValue();
                }
                View frameLayout = this.controlsContainer.K;
                if (z) {
                    visibility = View.VISIBLE;
                }
                frameLayout.setVisibility(visibility);
                return;
            default:
                Boolean isClickable = (Boolean) obj;
                this.controlsContainer.setClickable(isClickable.booleanValue());
                // Accessibility importance follows clickability: a clickable container is set to 1
                // (yes) and a non-clickable one to 2 (no), so it leaves the accessibility tree
                // while it cannot be clicked.
                this.controlsContainer.setImportantForAccessibility(!isClickable.booleanValue() ? 2 : 1);
                return;
        }
    }
}
