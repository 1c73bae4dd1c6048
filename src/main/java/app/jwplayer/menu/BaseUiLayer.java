/*
 * Base for UI layers whose visibility can be forced off by a suppressed flag. attach adds the
 * layer to the listener host's controls collection and detach removes it, so the host can call a()
 * to hide it, b() to show it and a(boolean) to set suppression. Every visibility request is
 * combined with the flag before it reaches the base class.
 */
package app.jwplayer.menu;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.ui.b;

import app.player2.ControlsVisibilityManager;
import uistate.ViewModelState;
import player.bridge.PlayerEventState;
import player.eventdispatch.ControlsEventRouter;

public abstract class BaseUiLayer extends BaseControlsViewModel implements b.a, com.jwplayer.ui.f_2 {

    public final PlayerEventState settings;
    public boolean suppressed;
    public ViewModelState viewModel;
    public ControlsVisibilityManager listenerHost;

    public BaseUiLayer(ControlsEventRouter controlsEventRouter, com.jwplayer.ui.g_2 ui, ViewModelState viewModel, ControlsVisibilityManager listenerHost, PlayerEventState settings) {
        super(controlsEventRouter, ui);
        this.viewModel = viewModel;
        this.suppressed = false;
        this.listenerHost = listenerHost;
        this.settings = settings;
    }

    @Override
    public void a() {
        this.setUiLayerVisibility(Boolean.FALSE);
    }

    /**
     * Goes through onShow, so a subclass that overrides onShow changes what b() does.
     */
    @Override
    public final void b() {
        this.onShow();
    }

    public void onShow() {
        this.setUiLayerVisibility(Boolean.TRUE);
    }

    @Override
    public void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        this.listenerHost.controls.add(this);
    }

    @Override
    public void detach() {
        super.detach();
        this.listenerHost.controls.remove(this);
    }

    @Override
    public void release() {
        super.release();
        this.viewModel = null;
        // While a cast session is active, the host reference is kept after release.
        if (!this.settings.castActive) {
            this.listenerHost = null;
        }
    }

    @Override
    public final void setUiLayerVisibility(Boolean visible) {
        // visible must not be null because it is unboxed here. For example, true while suppressed
        // stores false, and false always stores false.
        super.setUiLayerVisibility(visible && !this.suppressed);
    }

    @Override
    public void a(boolean suppressed) {
        this.setSuppressed(suppressed);
    }

    public void setSuppressed(boolean suppressed) {
        // Changing the flag alone does not hide a layer that is already shown. It takes effect on
        // the next setUiLayerVisibility call.
        this.suppressed = suppressed;
    }
}
