/*
 * Drives the ad overlay during ad playback by turning player ad events into LiveData values that
 * views observe, and turning taps on the overlay into script commands sent through the player's
 * script bridge. attach() loads localized format strings, applies VAST customization texts when
 * the advertising config carries them, and registers this object with the ad, controls and
 * fullscreen dispatchers and with the visibility manager. detach() removes those same
 * registrations, and release() then drops the dispatcher references. Message texts are stored as
 * format patterns with a "%1$d" slot, which onAdTime fills on each tick with the whole seconds
 * remaining or the seconds until skipping is allowed.
 */
package app.jwplayer.menu;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingWithVastCustomizations;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.AdImpressionEvent;
import com.jwplayer.pub.api.events.AdMetaEvent;
import com.jwplayer.pub.api.events.AdPauseEvent;
import com.jwplayer.pub.api.events.AdPauseReason;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.AdPlayReason;
import com.jwplayer.pub.api.events.AdTimeEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.ui.viewmodels.VastAdsViewModel;
import com.jwplayer.ui.b;

import java.util.Locale;

import player.bridge.JsControlCommands;
import player.bridge.PlayerController;
import app.player2.ControlsVisibilityManager;
import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.ControlsEventRouter;
import player.events.AdEvent;
import player.events.ControlsEvent2;
import player.events.FullscreenEvent2;
import playback.pip.PipHandler;
import pip.PipHostHolder;
import playback.AdClickCallback;

public final class AdOverlayViewModel extends BaseViewModel implements AdvertisingEvents.OnAdBreakEndListener, AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdImpressionListener, AdvertisingEvents.OnAdMetaListener, AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdTimeListener, VideoPlayerEvents.OnFullscreenListener, VastAdsViewModel, b.a {
    public PlayerController adPlayerController;
    public ControlsVisibilityManager adPlaybackController;
    public androidx.lifecycle.MutableLiveData adDuration;
    public AdClickCallback adClickHandler;
    public androidx.lifecycle.MutableLiveData adMessage;
    /**
     * Custom pod message template from the VAST customizations, using the tokens
     * __AD_POD_CURRENT__ and __AD_POD_LENGTH__; it stays null when attach sees no customizations.
     */
    public String adPodMessage;
    /**
     * Localized "ad x of y" pattern, used when no custom pod template is set; it is formatted with
     * the ad's sequence first and the pod count second.
     */
    public String adXofYFormat;
    public androidx.lifecycle.MutableLiveData clickthroughUrl;
    public AdEventDispatcher adEventDispatcher;
    public androidx.lifecycle.MutableLiveData adPodMessageData;
    public androidx.lifecycle.MutableLiveData fullscreenState;
    public player.eventdispatch.FullscreenEventDispatcher fullscreenEventDispatcher;
    public androidx.lifecycle.MutableLiveData noCombinedAdMessage;
    public String loadingAdText;
    public androidx.lifecycle.MutableLiveData loadingMessage;
    public PipHostHolder pipHost;
    /**
     * Published to pipIconVisible at the start and end of every ad break; nothing in this class
     * writes it.
     */
    public boolean pipEnabled;
    public androidx.lifecycle.MutableLiveData pipIconVisible;
    public JsControlCommands playerScriptBridge;
    public androidx.lifecycle.MutableLiveData playButtonStatus;
    public ControlsEventRouter uiEventDispatcher;
    public String remainingTimeFormat;
    public androidx.lifecycle.MutableLiveData seekBarPosition;
    public androidx.lifecycle.MutableLiveData seekBarDuration;
    /**
     * True only when the advertising config is an AdvertisingWithVastCustomizations; it gates the
     * customization branch in attach and the result of isAdsControlsDisplayed.
     */
    public boolean adsControlsEnabled;
    public androidx.lifecycle.MutableLiveData skipButtonLabel;
    public androidx.lifecycle.MutableLiveData skipButtonVisible;
    public androidx.lifecycle.MutableLiveData skipButtonAdEnabled;
    public String skipMessageDefault;
    public String skipTextDefault;
    public androidx.lifecycle.MutableLiveData skipMessage;
    /**
     * Seconds into the ad after which skipping is allowed, or -1 when the config sets none, which
     * onAdTime treats as "no skip button"; each ad's meta event overwrites it.
     */
    public androidx.lifecycle.MutableLiveData skipOffset;
    public com.airbnb.lottie.network.b_2 resources;
    public androidx.lifecycle.MutableLiveData uiVisible;
    /**
     * Unconverted custom texts, kept so onAdMeta can rebuild the format patterns for every ad; an
     * empty or null value means the localized default is used.
     */
    public String rawAdMessage;
    public String rawSkipMessage;
    public String rawSkipText;
    public boolean adPlaying;

    public AdOverlayViewModel(ControlsEventRouter uiEventDispatcher) {
        super(uiEventDispatcher);
    }

    /**
     * Pod text followed by the remaining-time text, rebuilt on each ad time tick.
     */
    public androidx.lifecycle.MutableLiveData combinedAdMessage;
    public androidx.lifecycle.MutableLiveData currentAdPosition;

    /**
     * Interface callback that hides the overlay by publishing false to uiVisible; b() below
     * publishes true.
     */
    @Override
    public final void a() {
        this.uiVisible.setValue(Boolean.FALSE);
    }

    @Override
    public final void b() {
        this.uiVisible.setValue(Boolean.TRUE);
    }

    @Override
    public final void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        // The default format strings are read before the customization branch, because every
        // message below falls back to them when a custom text is empty.
        this.adXofYFormat = this.resources.a.getString(com.dortedex.abc.R.string.jwplayer_advertising_ad_x_of_y);
        Context context = this.resources.a;
        this.remainingTimeFormat = context.getString(com.dortedex.abc.R.string.jwplayer_advertising_remaining_time);
        this.loadingAdText = context.getString(com.dortedex.abc.R.string.jwplayer_advertising_loading_ad);
        this.resources.h();
        this.skipMessageDefault = context.getString(com.dortedex.abc.R.string.jwplayer_advertising_skip_message);
        this.skipTextDefault = context.getString(com.dortedex.abc.R.string.jwplayer_advertising_skip_text);
        // Custom messages use "xx" or "%d" as the number placeholder; both become "%1$d"
        this.adMessage.setValue(TextUtils.isEmpty("") ? this.remainingTimeFormat : "".replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        this.adsControlsEnabled = playerConfig.getAdvertisingConfig() instanceof AdvertisingWithVastCustomizations;
        if (this.adsControlsEnabled) {
            AdvertisingWithVastCustomizations advertisingWithVastCustomizations = (AdvertisingWithVastCustomizations) playerConfig.getAdvertisingConfig();
            // Example: the custom message "Ad ends in xx sec" becomes "Ad ends in %1$d sec", so
            // formatting it with 12 gives "Ad ends in 12 sec"; the \b word boundaries leave a word
            // such as "xxl" unchanged.
            this.adMessage.setValue(TextUtils.isEmpty(advertisingWithVastCustomizations.getAdMessage()) ? this.remainingTimeFormat : advertisingWithVastCustomizations.getAdMessage().replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            this.rawAdMessage = advertisingWithVastCustomizations.getAdMessage();
            this.skipMessage.setValue(TextUtils.isEmpty(advertisingWithVastCustomizations.getSkipMessage()) ? this.skipMessageDefault : advertisingWithVastCustomizations.getSkipMessage().replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            this.rawSkipMessage = advertisingWithVastCustomizations.getSkipMessage();
            this.skipButtonLabel.setValue(TextUtils.isEmpty(advertisingWithVastCustomizations.getSkipText()) ? this.skipTextDefault : advertisingWithVastCustomizations.getSkipText().replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
            this.rawSkipText = advertisingWithVastCustomizations.getSkipText();
            this.adPodMessage = advertisingWithVastCustomizations.getAdPodMessage();
            Integer skipOffset = advertisingWithVastCustomizations.getSkipOffset();
            // A missing offset is stored as -1 so that the ">= 0" test in onAdTime keeps the skip
            // button hidden.
            this.skipOffset.setValue(Integer.valueOf(skipOffset != null ? skipOffset.intValue() : -1));
            this.currentAdPosition.setValue(Double.valueOf(0.0d));
        }
        // Every registration made here has a matching removal in detach; a listener added here
        // without that removal would keep receiving events after detach.
        this.adEventDispatcher.addListener(AdEvent.AD_IMPRESSION, this);
        this.adEventDispatcher.addListener(AdEvent.AD_BREAK_START, this);
        this.adEventDispatcher.addListener(AdEvent.AD_BREAK_END, this);
        this.adEventDispatcher.addListener(AdEvent.AD_PLAY, this);
        this.adEventDispatcher.addListener(AdEvent.AD_PAUSE, this);
        this.adEventDispatcher.addListener(AdEvent.AD_TIME, this);
        this.adEventDispatcher.addListener(AdEvent.AD_META, this);
        this.uiEventDispatcher.addListener(ControlsEvent2.CONTROLS, this);
        this.fullscreenEventDispatcher.a(FullscreenEvent2.FULLSCREEN, this);
        this.adPlaybackController.controls.add(this);
    }

    @Override
    public final LiveData getAdDuration() {
        return this.adDuration;
    }

    @Override
    public final LiveData getAdMessage() {
        return this.adMessage;
    }

    @Override
    public final LiveData getAdPodMessage() {
        return this.adPodMessageData;
    }

    @Override
    public final LiveData getClickthroughUrl() {
        return this.clickthroughUrl;
    }

    @Override
    public final LiveData getCombinedAdMessage() {
        return this.combinedAdMessage;
    }

    @Override
    public final LiveData getCurrentAdPosition() {
        return this.currentAdPosition;
    }

    @Override
    public final LiveData getLoadingMessage() {
        return this.loadingMessage;
    }

    @Override
    public final LiveData getNoCombinedAdMessage() {
        return this.noCombinedAdMessage;
    }

    @Override
    public final LiveData getPlayButtonStatus() {
        return this.playButtonStatus;
    }

    @Override
    public final LiveData getSeekBarDuration() {
        return this.seekBarDuration;
    }

    @Override
    public final LiveData getSeekBarPosition() {
        return this.seekBarPosition;
    }

    @Override
    public final LiveData getSkipButtonAdEnabled() {
        return this.skipButtonAdEnabled;
    }

    @Override
    public final LiveData getSkipButtonLabel() {
        return this.skipButtonLabel;
    }

    @Override
    public final LiveData getSkipMessage() {
        return this.skipMessage;
    }

    @Override
    public final LiveData getSkipOffSet() {
        return this.skipOffset;
    }

    @Override
    public final void detach() {
        super.detach();
        this.adEventDispatcher.removeListener(AdEvent.AD_IMPRESSION, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_BREAK_START, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_BREAK_END, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_PLAY, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_PAUSE, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_TIME, this);
        this.adEventDispatcher.removeListener(AdEvent.AD_META, this);
        this.uiEventDispatcher.removeListener(ControlsEvent2.CONTROLS, this);
        this.fullscreenEventDispatcher.b(FullscreenEvent2.FULLSCREEN, this);
        this.adPlaybackController.controls.remove(this);
    }

    @Override
    public final boolean isAdPlaying() {
        return this.adPlaying;
    }

    @Override
    public final boolean isAdsControlsDisplayed() {
        // Both conditions must hold, so with a plain, non-VAST advertising config the overlay
        // stays hidden even if the UI config allows ads controls.
        return this.adPlayerController.playerModel.playerConfig.getUiConfig().isAdsControlsDisplayed() && this.adsControlsEnabled;
    }

    @Override
    public final LiveData isFullscreen() {
        return this.fullscreenState;
    }

    @Override
    public final LiveData isPipIconVisible() {
        return this.pipIconVisible;
    }

    @Override
    public final LiveData isSkipButtonVisible() {
        return this.skipButtonVisible;
    }

    @Override
    public final LiveData isVisibleUI() {
        return this.uiVisible;
    }

    /**
     * detach dereferences these fields, so detach has to run before release.
     */
    @Override
    public final void release() {
        super.release();
        this.adEventDispatcher = null;
        this.uiEventDispatcher = null;
        this.fullscreenEventDispatcher = null;
        this.adPlaybackController = null;
    }

    /**
     * z selects the combined message; d_2 is the position and d_3 the duration, both in seconds.
     * The remaining time is rounded to the nearest second: at position 7.4 of 15.0, round(7.6)
     * gives 8. The call also publishes the position and duration. When there is only a single ad,
     * the pod text is "", so the combined and plain results are the same.
     */
    public final String formatRemainingTime(boolean z, double d_2, double d_3) {
        int iRound = (int) Math.round(d_3 - d_2);
        this.currentAdPosition.setValue(Double.valueOf(d_2));
        this.adDuration.setValue(Double.valueOf(d_3));
        if (z) {
            return String.format((String) this.adPodMessageData.getValue() + ((String) this.adMessage.getValue()), Integer.valueOf(iRound));
        }
        return String.format((String) this.adMessage.getValue(), Integer.valueOf(iRound));
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Goes through the override below, so hiding always takes effect. The seek bar is reset to
        // 0 so the next break starts empty.
        setUiLayerVisibility(Boolean.FALSE);
        this.pipIconVisible.setValue(Boolean.valueOf(this.pipEnabled));
        this.seekBarPosition.setValue(Double.valueOf(0.0d));
        this.adPlaybackController.b();
        // For VAST breaks, any pending hideRunnable on the visibility manager's handler is
        // cancelled.
        if (adBreakEndEvent.getClient() == AdClient.VAST) {
            ControlsVisibilityManager controlsVisibilityManager = this.adPlaybackController;
            Runnable runnable = controlsVisibilityManager.hideRunnable;
            if (runnable != null) {
                controlsVisibilityManager.handler.removeCallbacks(runnable);
            }
        } else {
            this.adPlaybackController.b();
        }
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        // Showing takes effect only when isAdsControlsDisplayed is true. The skip button stays
        // hidden until the first onAdTime tick decides, and the loading text is shown in the
        // meantime.
        setUiLayerVisibility(Boolean.TRUE);
        this.pipIconVisible.setValue(Boolean.valueOf(this.pipEnabled));
        this.skipButtonVisible.setValue(Boolean.FALSE);
        this.loadingMessage.setValue(this.loadingAdText);
    }

    @Override
    public final void onAdImpression(AdImpressionEvent adImpressionEvent) {
        this.clickthroughUrl.setValue(adImpressionEvent.getClickThroughUrl());
        adImpressionEvent.getTag();
        adImpressionEvent.getCreativeType();
        String str = this.adPodMessage;
        int podcount = adImpressionEvent.getPodcount();
        int sequence = adImpressionEvent.getSequence();
        // A single ad (podcount 1 or less) gets "". Otherwise the custom template has its tokens
        // replaced, or the localized x-of-y pattern is used: with sequence 2 and podcount 3, "Ad
        // __AD_POD_CURRENT__ of __AD_POD_LENGTH__" becomes "Ad 2 of 3".
        this.adPodMessageData.setValue(podcount > 1
                ? str != null && !str.equals("")
                ? str.replace("__AD_POD_CURRENT__", Integer.toString(sequence)).replace("__AD_POD_LENGTH__", Integer.toString(podcount))
                : String.format(this.adXofYFormat, Integer.valueOf(sequence), Integer.valueOf(podcount))
                : "");
    }

    @Override
    public final void onAdMeta(AdMetaEvent adMetaEvent) {
        // The ad's own skip offset replaces the value set from the config in attach, and the three
        // message patterns are rebuilt from the raw texts or the defaults for each ad.
        int skipOffset = adMetaEvent.getSkipOffset();
        this.adMessage.setValue(TextUtils.isEmpty(this.rawAdMessage) ? this.remainingTimeFormat : this.rawAdMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        this.skipMessage.setValue(TextUtils.isEmpty(this.rawSkipMessage) ? this.skipMessageDefault : this.rawSkipMessage.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        this.skipButtonLabel.setValue(TextUtils.isEmpty(this.rawSkipText) ? this.skipTextDefault : this.rawSkipText.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d"));
        this.skipOffset.setValue(Integer.valueOf(skipOffset));
    }

    @Override
    public final void onAdPause(AdPauseEvent adPauseEvent) {
        this.adPlaying = false;
        this.playButtonStatus.setValue(Boolean.FALSE);
        ControlsVisibilityManager controlsVisibilityManager = this.adPlaybackController;
        // Cancels any pending hideRunnable on the visibility manager's handler while the ad is
        // paused.
        Runnable runnable = controlsVisibilityManager.hideRunnable;
        if (runnable != null) {
            controlsVisibilityManager.handler.removeCallbacks(runnable);
        }
    }

    @Override
    public final void onAdPlay(AdPlayEvent adPlayEvent) {
        this.adPlaying = true;
        this.playButtonStatus.setValue(Boolean.TRUE);
        this.adPlaybackController.b();
    }

    @Override
    public final void onAdTime(AdTimeEvent adTimeEvent) {
        // Both variants are computed on each tick from the same position and duration, in seconds.
        this.combinedAdMessage.setValue(formatRemainingTime(true, adTimeEvent.getPosition(), adTimeEvent.getDuration()));
        this.noCombinedAdMessage.setValue(formatRemainingTime(false, adTimeEvent.getPosition(), adTimeEvent.getDuration()));
        double dPosition = adTimeEvent.getPosition();
        double dDuration = adTimeEvent.getDuration();
        // The seek bar works in whole milliseconds taken as absolute values: a position of 7.25 s
        // gives 7250.
        int iAbs = Math.abs(Double.valueOf(dPosition * 1000.0d).intValue());
        this.seekBarDuration.setValue(Double.valueOf(Math.abs(Double.valueOf(dDuration * 1000.0d).intValue())));
        this.seekBarPosition.setValue(Double.valueOf(iAbs));
        int iIntValue = ((Integer) this.skipOffset.getValue()).intValue();
        int iFloor = (int) Math.floor(adTimeEvent.getPosition());
        // The button is visible only when the offset is non-negative and shorter than the ad. An
        // offset of 5 on a 30 s ad shows it, while an offset of 5 on a 4 s ad, or -1, hides it.
        this.skipButtonVisible.setValue(Boolean.valueOf(((double) iIntValue) < adTimeEvent.getDuration() && iIntValue >= 0));
        // The position is floored first: with an offset of 5 at position 2.9, this gives 5 - 2 =
        // 3, and the label is the skip message formatted with 3. From position 5.0 onwards the
        // result is 0 or less and skipping is enabled.
        int secondsUntilSkip = iIntValue - iFloor;
        boolean z = secondsUntilSkip <= 0;
        this.skipButtonAdEnabled.setValue(Boolean.valueOf(z));
        // Once skipping is enabled, the label is the custom skip text, or the default one if none is set.
        this.skipButtonLabel.setValue(z ? (TextUtils.isEmpty(this.rawSkipText) ? this.skipTextDefault : this.rawSkipText.replaceAll("((?i)\\bxx\\b)|(%d)", "%1\\$d")) : String.format((String) this.skipMessage.getValue(), Integer.valueOf(secondsUntilSkip)));
    }

    @Override
    public final void onAdViewClicked() {
        // Any pending hideRunnable is cancelled before the click is handed to the click handler.
        ControlsVisibilityManager controlsVisibilityManager = this.adPlaybackController;
        Runnable runnable = controlsVisibilityManager.hideRunnable;
        if (runnable != null) {
            controlsVisibilityManager.handler.removeCallbacks(runnable);
        }
        this.adClickHandler.handleClick();
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        this.fullscreenState.setValue(Boolean.valueOf(fullscreenEvent.getFullscreen()));
    }

    @Override
    public final void onFullscreenClicked(boolean z) {
        // z is the current fullscreen state, so passing its negation toggles it; the script then
        // sends pauseAd(false) to the web player.
        this.adPlayerController.setFullscreen(!z);
        this.playerScriptBridge.bridge.runScript("playerInstance.pauseAd(false);", true);
    }

    @Override
    public final void onPausedClicked() {
        JsControlCommands jsControlCommands = this.playerScriptBridge;
        AdPauseReason adPauseReason = AdPauseReason.INTERACTION;
        // The reason is the enum name lowercased with Locale.US, so INTERACTION always becomes
        // "interaction" whatever the device locale, for example with Turkish dotless-i rules.
        jsControlCommands.bridge.runScript("playerInstance.pauseAd(true, {'reason':'" + adPauseReason.toString().toLowerCase(Locale.US) + "'});", true);
    }

    @Override
    public final void onPipClicked() {
        ((PipHandler) this.pipHost.pipHandler).enterPip();
    }

    @Override
    public final void onPlayClicked() {
        JsControlCommands jsControlCommands = this.playerScriptBridge;
        AdPlayReason adPlayReason = AdPlayReason.INTERACTION;
        // Playing is sent as pauseAd(false), together with the lowercased play reason.
        jsControlCommands.bridge.runScript("playerInstance.pauseAd(false, {'reason':'" + adPlayReason.toString().toLowerCase(Locale.US) + "'});", true);
    }

    @Override
    public final void onSkipClicked() {
        this.playerScriptBridge.bridge.runScript("playerInstance.skipAd();", true);
    }

    @Override
    public final void setUiLayerVisibility(Boolean bool) {
        // A request to show is turned into hide when ads controls are not displayed, while a
        // request to hide always goes through.
        super.setUiLayerVisibility(Boolean.valueOf(bool.booleanValue() && isAdsControlsDisplayed()));
    }
}
