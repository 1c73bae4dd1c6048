/*
 * Base for control view models that share a controls helper; resumeControlsAutoHide and
 * resetControlsTimer both delegate to it, so both must be called before release clears it.
 */
package app.jwplayer.menu;

import player.eventdispatch.ControlsEventRouter;

public abstract class BaseControlsViewModel extends BaseViewModel {
    public com.jwplayer.ui.g_2 controlsHelper;

    public BaseControlsViewModel(ControlsEventRouter controlsEventDispatcher, com.jwplayer.ui.g_2 helper) {
        super(controlsEventDispatcher);
        this.controlsHelper = helper;
    }

    public void resumeControlsAutoHide() {
        resetControlsTimer();
    }

    @Override
    public void release() {
        super.release();
        this.controlsHelper = null;
    }

    public final void resetControlsTimer() {
        this.controlsHelper.b();
    }
}
