/*
 * Turns each IMA ad callback into the matching bridge event and sends it through the session
 * state's playerCommandBridge. It also keeps the shared ImaSessionState in step. Content pause and
 * resume requests toggle adContainerFront and change which view is in front. A pending
 * playThenPause is resolved on the next ad start with true, or on an ads error with false; each
 * time the flag is cleared and pauseAdContainer is called, which only acts while the ad container
 * is in front. Fullscreen enter and exit map to the same trigger on the weakly held player view.
 */
package com.dailymotion.player.android.sdk.ima

import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.ads.ima.ImaCallback
import com.dailymotion.player.android.sdk.webview.bridge.AdClickedEvent
import com.dailymotion.player.android.sdk.webview.bridge.AdCompleteEvent2
import com.dailymotion.player.android.sdk.webview.bridge.AdDurationChangeEvent
import com.dailymotion.player.android.sdk.webview.bridge.AdFirstQuartileEvent
import com.dailymotion.player.android.sdk.webview.bridge.AdMidPointEvent
import com.dailymotion.player.android.sdk.webview.bridge.AdPauseEvent2
import com.dailymotion.player.android.sdk.webview.bridge.AdProgressEvent
import com.dailymotion.player.android.sdk.webview.bridge.AdResumeEvent
import com.dailymotion.player.android.sdk.webview.bridge.AdSkippedEvent2
import com.dailymotion.player.android.sdk.webview.bridge.AdStartedEvent2
import com.dailymotion.player.android.sdk.webview.bridge.AdThirdQuartileEvent
import com.dailymotion.player.android.sdk.webview.bridge.AdsLoadedEvent
import com.dailymotion.player.android.sdk.webview.bridge.AdsLoaderErrorEvent
import com.dailymotion.player.android.sdk.webview.bridge.AdsManagerErrorEvent
import com.dailymotion.player.android.sdk.webview.bridge.AllAdsCompletedEvent
import com.dailymotion.player.android.sdk.webview.bridge.ContentPauseRequestedEvent
import com.dailymotion.player.android.sdk.webview.bridge.ContentResumeRequestedEvent

/**
 * Implémentation SDK de l'interface ImaCallback.
 * Forwarde les événements IMA vers le playerCommandBridge et gère la visibilité
 * du container pub (bringAdContainerToFront / bringPlayerWebViewToFront).
 */
class ImaEventForwarder(private val state: ImaSessionState) : ImaCallback {

    /**
     * The start event reaches the bridge before any pending playThenPause is resolved with true.
     */
    override fun adStarted(eventString: String) {
        state.playerCommandBridge.send(AdStartedEvent2(eventString))
        // The flag is cleared before the callback runs, so a callback that requests another
        // playThenPause sets a fresh flag that is not wiped here. The pause below takes effect
        // only if a content pause request has already put the ad container in front.
        if (state.playThenPause) {
            e_2.a("==> [${state.debugTag}] playThenPause: pause ad ima native")
            state.playThenPause = false
            state.playThenPauseCallback?.invoke(true)
            state.pauseAdContainer()
        }
    }

    override fun adComplete() {
        state.playerCommandBridge.send(AdCompleteEvent2())
    }

    override fun adsLoaded() {
        state.playerCommandBridge.send(AdsLoadedEvent())
    }

    override fun adsLoaderError(eventString: String) {
        // A pending playThenPause is resolved with false here, before the error reaches the
        // bridge. The flag is cleared.
        if (state.playThenPause) {
            e_2.a("==> [${state.debugTag}] playThenPause: could not perform pause om ima native due to ads error")
            state.playThenPause = false
            state.playThenPauseCallback?.invoke(false)
            state.pauseAdContainer()
        }
        state.playerCommandBridge.send(AdsLoaderErrorEvent(eventString))
    }

    /**
     * Resolves a pending playThenPause with false in the same way as adsLoaderError, before the
     * manager error is forwarded.
     */
    override fun adsManagerError(eventString: String) {
        if (state.playThenPause) {
            e_2.a("==> [${state.debugTag}] playThenPause: could not perform pause om ima native due to ads error")
            state.playThenPause = false
            state.playThenPauseCallback?.invoke(false)
            state.pauseAdContainer()
        }
        state.playerCommandBridge.send(AdsManagerErrorEvent(eventString))
    }

    override fun allAdsCompleted() {
        state.playerCommandBridge.send(AllAdsCompletedEvent())
    }

    override fun adClicked() {
        state.playerCommandBridge.send(AdClickedEvent())
    }

    override fun adFirstQuartile() {
        state.playerCommandBridge.send(AdFirstQuartileEvent())
    }

    override fun adMidPoint() {
        state.playerCommandBridge.send(AdMidPointEvent())
    }

    override fun adThirdQuartile() {
        state.playerCommandBridge.send(AdThirdQuartileEvent())
    }

    override fun adPause() {
        state.playerCommandBridge.send(AdPauseEvent2())
    }

    override fun adResume() {
        state.playerCommandBridge.send(AdResumeEvent())
    }

    override fun adSkipped() {
        state.playerCommandBridge.send(AdSkippedEvent2())
    }

    override fun adProgress(eventString: String) {
        state.playerCommandBridge.send(AdProgressEvent(eventString))
    }

    override fun adDurationChange(eventString: String) {
        state.playerCommandBridge.send(AdDurationChangeEvent(eventString))
    }

    override fun contentPauseRequested() {
        state.playerCommandBridge.send(ContentPauseRequestedEvent())
        // This flag gates pauseAdContainer. It is set even when the player view has been collected
        // and nothing can be brought forward.
        state.adContainerFront = true
        // playerViewRef is a weak reference; if the view is gone, get() returns null and the call
        // is skipped.
        state.playerViewRef.get()?.bringAdContainerToFront()
    }

    override fun contentResumeRequested() {
        state.playerCommandBridge.send(ContentResumeRequestedEvent())
        // Once the flag is cleared, later pauseAdContainer calls do nothing until the next content
        // pause request.
        state.adContainerFront = false
        state.playerViewRef.get()?.bringPlayerWebViewToFront()
    }

    /**
     * Enter and exit send the identical trigger, so the player view is not told which direction
     * was requested.
     */
    override fun onEnterFullscreen() {
        state.playerViewRef.get()?.triggerFullscreenRequestedEvent()
    }

    override fun onExitFullscreen() {
        state.playerViewRef.get()?.triggerFullscreenRequestedEvent()
    }
}
