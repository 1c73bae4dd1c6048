/*
 * Decides whether the logo layer shows, from the logo settings in the player config and from ad
 * breaks. attach reads the logo config once and shows the layer only when a config exists. An ad
 * break start hides the layer, and its end shows it again under the same test. onShow passes
 * through to the base class only when the logo config fades.
 */
package app.jwplayer.menu;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.LogoConfig;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.ui.g_2;

import app.player2.ControlsVisibilityManager;
import uistate.ViewModelState;
import player.bridge.PlayerEventState;
import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.ControlsEventRouter;
import player.events.AdEvent;

public final class LogoOverlay extends BaseUiLayer implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener {
    public AdEventDispatcher adEvents;
    public LogoConfig logoConfig;
    public MutableLiveData<Boolean> logoVisible;

    public LogoOverlay(ControlsEventRouter events, g_2 uiGroupTracker, ViewModelState uiLayerLifecycleManager, ControlsVisibilityManager visibilityManager, PlayerEventState playerEventState) {
        super(events, uiGroupTracker, uiLayerLifecycleManager, visibilityManager, playerEventState);
    }

    @Override
    public void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        // The config is kept so that the ad break end handler and onShow can test it later without
        // the PlayerConfig.
        logoConfig = playerConfig.getLogoConfig();
        logoVisible.setValue(logoConfig != null);
        setUiLayerVisibility(logoConfig != null);
        adEvents.a(AdEvent.AD_BREAK_START, this);
        adEvents.a(AdEvent.AD_BREAK_END, this);
    }

    @Override
    public void detach() {
        super.detach();
        adEvents.b(AdEvent.AD_BREAK_START, this);
        adEvents.b(AdEvent.AD_BREAK_END, this);
    }

    @Override
    public void release() {
        super.release();
        adEvents = null;
    }

    @Override
    public void onShow() {
        // With no logo config, or one that does not fade, onShow does nothing, so a steady logo
        // skips the base class's onShow.
        if(logoConfig != null && logoConfig.isFades()){
            super.onShow();
        }
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        setUiLayerVisibility(logoConfig != null);
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        setUiLayerVisibility(false);
    }
}
