/*
 * Base view model holding two LiveData flags: the controls visibility fed by CONTROLS events and
 * the UI layer visibility. attach subscribes to CONTROLS, hides the layer and marks the controls
 * shown. detach unsubscribes, and release detaches and drops the router.
 */
package app.jwplayer.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ControlsEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.ui.viewmodels.IBaseViewModel;

import player.eventdispatch.ControlsEventRouter;
import player.events.ControlsEvent2;

public abstract class BaseViewModel implements VideoPlayerEvents.OnControlsListener, IBaseViewModel {
    public final MutableLiveData controlsVisible;
    public ControlsEventRouter events;
    /**
     * Lets attach be called again without a preceding detach: a second attach detaches first.
     */
    public boolean attached;
    public final MutableLiveData uiLayerVisible;


    public BaseViewModel(ControlsEventRouter controlsEventRouter) {
        this.events = controlsEventRouter;
        this.uiLayerVisible = new MutableLiveData(Boolean.FALSE);
        this.controlsVisible = new MutableLiveData(Boolean.FALSE);
    }

    public void attach(PlayerConfig playerConfig) {
        if (this.attached) {
            this.detach();
        }

        // The layer is hidden on every attach. The controls count as shown until the first
        // CONTROLS event says otherwise.
        this.setUiLayerVisibility(Boolean.FALSE);
        this.events.a(ControlsEvent2.CONTROLS, this);
        this.updateControls(Boolean.TRUE);
        this.attached = true;
    }

    public void updateControls(Boolean controls) {
        this.controlsVisible.setValue(controls);
    }

    /**
     * Unregisters without checking attached, so it can run while not attached, but events must
     * still be set.
     */
    public void detach() {
        this.events.b(ControlsEvent2.CONTROLS, this);
        this.attached = false;
    }

    /**
     * The controls visibility reported by CONTROLS events; the submenu views show only while it holds.
     */
    public final LiveData isEnabled() {
        return this.controlsVisible;
    }

    public final LiveData isUiLayerVisible() {
        return this.uiLayerVisible;
    }

    /**
     * Calls the overridable detach, so a subclass's detach also runs here. After this, events is
     * null, so a later attach or detach would throw.
     */
    public void release() {
        this.detach();
        this.events = null;
    }

    @Override
    public final void onControls(ControlsEvent controlsEvent) {
        this.updateControls(controlsEvent.getControls());
    }

    public void setControlBarVisibility(Boolean visible) {
        this.setUiLayerVisibility(visible);
    }

    public void setUiLayerVisibility(Boolean visible) {
        MutableLiveData liveData = this.uiLayerVisible;
        // Publish only when the value changes or nothing has been set yet
        if ((liveData.getValue() != null ? ((Boolean) liveData.getValue()).booleanValue() : false) != (visible != null ? visible.booleanValue() : false) || liveData.getValue() == null) {
            liveData.setValue(visible);
        }
    }
}
