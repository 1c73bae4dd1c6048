/*
 * Holds the ControlsContainerView it is built with, as an implementation of SideSeekView.a_2 that
 * declares no methods of its own.
 */
package com.jwplayer.ui.views;

public final class SideSeekListenerAdapter implements SideSeekView.a_2 {
    public final ControlsContainerView controlsContainer;

    public SideSeekListenerAdapter(ControlsContainerView controlsContainerView) {
        this.controlsContainer = controlsContainerView;
    }
}
