package com.dailymotion.player.android.sdk.listeners

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.utils.Keep
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

/**
 * Add an AdListener if you'd like to know more about the ad events
 * @see [addAdListener][com.dailymotion.player.android.sdk.PlayerView.addAdListener]
 * @see PlayerView
 */
@Keep
@Suppress("EmptyFunctionBlock")
interface AdListener {
    /**
     * Called when the ad is loaded and ready for display
     * @param playerView: PlayerView, object that triggers the event
     * @param adLoaded: AdLoaded, details on the triggered event
     */
    fun onAdLoaded(playerView: PlayerView, adLoaded: PlayerEvent.AdLoaded) {}

    /**
     * Called when the ad data is ready to be loaded in the player
     * @param playerView: PlayerView, object that triggers the event
     * @param adReadyToFetch: AdReadyToFetch, details on the triggered event
     */
    fun onAdReadyToFetch(playerView: PlayerView, adReadyToFetch: PlayerEvent.AdReadyToFetch) {}

    /**
     * Called when the ad begins to playback
     * @param playerView: PlayerView, object that triggers the event
     * @param type: String, the type of the ad
     * @param position: String, the position of the ad
     */
    fun onAdStart(playerView: PlayerView, type: String, position: String) {}

    /**
     * Called on an ad impression
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onAdImpression(playerView: PlayerView) {}

    /**
     * Called when the ad is clicked (to open the ad url)
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onAdClick(playerView: PlayerView) {}

    /**
     * Called when the ad begins to playback
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onAdPlay(playerView: PlayerView) {}

    /**
     * Called when the ad pauses
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onAdPause(playerView: PlayerView) {}

    /**
     * Called when the ad finishes playback
     * @param playerView: PlayerView, object that triggers the event
     * @param adEnd: AdEnd, details on the triggered event
     */
    fun onAdEnd(playerView: PlayerView, adEnd: PlayerEvent.AdEnd) {}

    /**
     * As the ad is playing, this is called to notify with the current time of the ad
     * @param playerView: PlayerView, object that triggers the event
     * @param time: Double, current time of the ad in seconds
     */
    fun onAdTimeChange(playerView: PlayerView, time: Double) {}

    /**
     * Called when the ad duration is available
     * @param playerView: PlayerView, object that triggers the event
     * @param time: Long, the duration of the ad in milliseconds
     */
    fun onAdDurationChange(playerView: PlayerView, time: Long) {}

    /**
     * Called when the ad has finished live fetching companions
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onAdCompanionsReady(playerView: PlayerView) {}
}
