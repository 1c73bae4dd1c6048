/*
 * Defines what a VAST ad control UI binds to. LiveData getters expose observable values such as
 * positions, durations, messages and button visibility. The on-clicked methods receive user
 * actions, and isAdPlaying and isAdsControlsDisplayed are read directly. It also extends the
 * player's controls and fullscreen listeners and seven ad-event listeners, so an implementation
 * receives those events itself.
 */
package com.jwplayer.pub.ui.viewmodels;

import androidx.lifecycle.LiveData;

import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

/**
 * This interface helps UI components perform tasks and update with MODEL
 */
public interface VastAdsViewModel extends VideoPlayerEvents.OnControlsListener, VideoPlayerEvents.OnFullscreenListener,
        AdvertisingEvents.OnAdPauseListener, AdvertisingEvents.OnAdTimeListener,
        AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdImpressionListener,
        AdvertisingEvents.OnAdPlayListener, AdvertisingEvents.OnAdMetaListener,
        AdvertisingEvents.OnAdBreakEndListener {

    LiveData<Integer> getSkipOffSet();

    boolean isAdPlaying();

    void onPlayClicked();

    void onPausedClicked();

    LiveData<Boolean> isFullscreen();

    /**
     * The seek bar position and the current ad position are exposed separately, each with its own
     * duration getter below.
     */
    LiveData<Long> getSeekBarPosition();

    LiveData<Long> getCurrentAdPosition();

    void onFullscreenClicked(boolean isFullScreen);

    LiveData<Long> getSeekBarDuration();

    LiveData<Long> getAdDuration();

    LiveData<Boolean> getPlayButtonStatus();

    LiveData<String> getAdMessage();

    void onAdViewClicked();

    void onPipClicked();

    LiveData<Boolean> isPipIconVisible();

    LiveData<Boolean> getSkipButtonAdEnabled();

    boolean isAdsControlsDisplayed();

    LiveData<Boolean> isVisibleUI();

    void onSkipClicked();

    LiveData<String> getCombinedAdMessage();

    LiveData<String> getAdPodMessage();

    LiveData<String> getSkipMessage();

    LiveData<String> getLoadingMessage();

    LiveData<String> getNoCombinedAdMessage();

    LiveData<String> getClickthroughUrl();

    LiveData<String> getSkipButtonLabel();

    LiveData<Boolean> isSkipButtonVisible();

}
