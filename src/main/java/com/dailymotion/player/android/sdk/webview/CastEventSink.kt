/*
 * Routes the player page's JSON events to the host's player, video, ad and state listeners, and
 * keeps the playing, ended, muted and fullscreen flags of one player web view. setup has to run
 * first: it stores the listeners and a weak reference to the PlayerView, points the bridge at the
 * bridge context and attaches the handler. Until then, onPlayerEvent returns early. The setup
 * listener hears at most one outcome, either the critical-path-ready event or the first error, and
 * later errors go to the player listener. Web view load errors become player errors only when they
 * hit the main frame.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.chromecast.CastSession
import com.dailymotion.player.android.sdk.consent.ConsentManager
import com.dailymotion.player.android.sdk.ima.ImaAdapter
import com.dailymotion.player.android.sdk.ima.ImaSessionState
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.bridge.BridgeContext
import com.dailymotion.player.android.sdk.webview.bridge.BridgeHandler
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.error.PlayerErrors
import com.dailymotion.player.android.sdk.webview.events.EventBridge
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenPlayerWebViewDialogFragment
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenState
import com.dailymotion.player.android.sdk.PlayerParameters
import com.dailymotion.player.android.sdk.e_2
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * The controller of one player web view: it holds the player's listeners and state, sends commands
 * to the page and reports the web view's errors.
 */
internal class CastEventSink(
    val bridgeContext: BridgeContext,
    val bridgeHandler: BridgeHandler,
    @JvmField val bridge: EventBridge,
    val errorHandler: PlayerErrors,
    val consentManager: ConsentManager,
    val imaAdapter: ImaAdapter,
    val debugTag: String
) {
    /**
     * Another name for bridgeContext.
     */
    val eventSender: BridgeContext get() = bridgeContext
    /**
     * Copied from the PlayerView during setup.
     */
    @JvmField var playerId: String? = null
    @JvmField var playThenPauseOnStart = false
    @JvmField var imaSession: ImaSessionState? = null
    /**
     * Set by VIDEO_END and cleared by VIDEO_START.
     */
    @JvmField var isEnded = false
    /**
     * Set by VIDEO_PLAYING and cleared by VIDEO_PAUSE and VIDEO_END; checkState returns it.
     */
    @JvmField var isPlaying = false
    /**
     * Receives only PLAYER_STATE events.
     */
    @JvmField var stateListener: PlayerStateListener? = null
    /**
     * This class only reads it, to choose between entering and leaving fullscreen.
     */
    var isFullscreen = false
    /**
     * Updated from each PLAYER_VOLUMECHANGE event.
     */
    var isMuted = false
    var customAdTagUrl: String? = null
    var castSession: CastSession? = null
    var playerListener: PlayerListener? = null
    var videoListener: VideoListener? = null
    var adListener: AdListener? = null
    var webView: PlayerWebView? = null
    var setupListener: Dailymotion.PlayerSetupListener? = null
    var customConfig: Map<String, String>? = null
    var playerParameters: PlayerParameters? = null
    /**
     * Held weakly, so this controller does not keep the view alive; once the view is collected,
     * events and fullscreen requests are dropped.
     */
    var playerIdRef: WeakReference<PlayerView>? = null
    var configuration: PlayerConfiguration? = null

    fun setup(
        configuration: PlayerConfiguration?,
        playerView: PlayerView,
        webView: PlayerWebView,
        setupListener: Dailymotion.PlayerSetupListener,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?
    ) {
        this.configuration = configuration
        this.playerId = playerView.playerId
        this.playerIdRef = WeakReference(playerView)
        this.webView = webView
        this.setupListener = setupListener
        this.playerListener = playerListener
        this.videoListener = videoListener
        this.adListener = adListener
        // The bridge context also keeps the web view only through a weak reference.
        bridgeContext.listenerRef = WeakReference(webView)
        bridge.context = bridgeContext
        // Attaches the handler to the web view with this controller, after all the state above is
        // stored.
        bridgeHandler.attach(webView, this)
    }

    /**
     * An event that the player page reported. The page's critical-path-ready event ends the setup
     * (its listener hears of success once); the others go to the player, video and ad listeners.
     */
    fun onPlayerEvent(event: JSONObject) {
        // Before setup, or after the view is collected, every event is ignored, PLAYER_ERROR
        // included.
        val view = playerIdRef?.get() ?: return
        // optString gives "" for a missing key, which falls through to else and is passed to e_2.a
        // as an unknown event.
        when (val name = event.optString("event")) {
            "PLAYER_CRITICALPATHREADY" -> {
                // also clears the field before the call, so a second critical-path event reaches
                // only the player listener.
                setupListener?.also { setupListener = null }?.onPlayerSetupSuccess(view)
                playerListener?.onPlayerCriticalPathReady(view)
            }
            "PLAYER_START" -> playerListener?.onPlayerStart(view)
            "PLAYER_END" -> playerListener?.onPlayerEnd(view)
            "PLAYER_VOLUMECHANGE" -> {
                // optBoolean gives false when "muted" is missing.
                isMuted = event.optBoolean("muted")
                // A missing "volume" is reported as 0.
                playerListener?.onPlayerVolumeChange(view, event.optLong("volume"), isMuted)
            }
            "PLAYER_FULLSCREENREQUESTED" -> triggerFullscreenRequestedEvent()
            "PLAYER_ERROR" -> onPlayerError(PlayerError(event.optString("code"), event.optString("title"), event.optString("message")))
            "PLAYER_VIDEOCHANGE" -> playerListener?.onPlayerVideoChange(view, PlayerEvent.VideoChange())
            "PLAYER_PLAYBACKPERMISSION" -> playerListener?.onPlayerPlaybackPermission(view, PlayerEvent.PlaybackPermission())
            "PLAYER_PLAYBACKSPEEDCHANGE" -> playerListener?.onPlayerPlaybackSpeedChange(view, PlayerEvent.PlaybackSpeedChange())
            "PLAYER_SCALEMODECHANGE" -> playerListener?.onPlayerScaleModeChange(view, event.optString("scaleMode"))
            "PLAYER_STATE" -> stateListener?.onPlayerStateReceived(view, PlayerEvent.PlayerState(
                event.optString("videoId"), event.optString("videoStreamUrl"), event.optString("videoTitle"),
                event.optString("videoOwnerScreenName"), null, event.optDouble("videoDuration")))
            "VIDEO_START" -> { isEnded = false; videoListener?.onVideoStart(view) }
            "VIDEO_END" -> { isEnded = true; isPlaying = false; videoListener?.onVideoEnd(view) }
            "VIDEO_PAUSE" -> { isPlaying = false; videoListener?.onVideoPause(view) }
            "VIDEO_PLAY" -> videoListener?.onVideoPlay(view)
            "VIDEO_PLAYING" -> { isPlaying = true; videoListener?.onVideoPlaying(view) }
            "VIDEO_BUFFERING" -> videoListener?.onVideoBuffering(view)
            "VIDEO_SEEKSTART" -> videoListener?.onVideoSeekStart(view, event.optLong("time"))
            "VIDEO_SEEKEND" -> videoListener?.onVideoSeekEnd(view, event.optLong("time"))
            "VIDEO_PROGRESS" -> videoListener?.onVideoProgress(view, event.optLong("progress"))
            "VIDEO_TIMECHANGE" -> videoListener?.onVideoTimeChange(view, event.optLong("time"))
            "VIDEO_DURATIONCHANGE" -> videoListener?.onVideoDurationChange(view, event.optLong("duration"))
            "VIDEO_QUALITIESREADY" -> videoListener?.onVideoQualitiesReady(view, strings(event, "qualities"))
            "VIDEO_QUALITYCHANGE" -> videoListener?.onVideoQualityChange(view, event.optString("quality"))
            "VIDEO_SUBTITLESREADY" -> videoListener?.onVideoSubtitlesReady(view, strings(event, "subtitles"))
            "VIDEO_SUBTITLESCHANGE" -> videoListener?.onVideoSubtitlesChange(view, event.optString("subtitle"))
            "AD_LOADED" -> adListener?.onAdLoaded(view, PlayerEvent.AdLoaded())
            "AD_READYTOFETCH" -> adListener?.onAdReadyToFetch(view, PlayerEvent.AdReadyToFetch())
            "AD_START" -> adListener?.onAdStart(view, event.optString("type"), event.optString("position"))
            "AD_IMPRESSION" -> adListener?.onAdImpression(view)
            "AD_CLICK" -> adListener?.onAdClick(view)
            "AD_PLAY" -> adListener?.onAdPlay(view)
            "AD_PAUSE" -> adListener?.onAdPause(view)
            "AD_END" -> adListener?.onAdEnd(view, PlayerEvent.AdEnd())
            "AD_TIMECHANGE" -> adListener?.onAdTimeChange(view, event.optDouble("time"))
            "AD_DURATIONCHANGE" -> adListener?.onAdDurationChange(view, event.optLong("duration"))
            "AD_COMPANIONSREADY" -> adListener?.onAdCompanionsReady(view)
            else -> e_2.a("[$debugTag] Unknown player event: $name", "dm_android_sdk")
        }
    }

    /**
     * A missing or non-array key gives an empty list; for example, {"qualities":["auto","720"]}
     * gives [auto, 720], and numbers become their text.
     */
    private fun strings(event: JSONObject, key: String): List<String> =
        event.optJSONArray(key)?.let { array -> List(array.length()) { array.optString(it) } } ?: emptyList()

    /**
     * Before setup has reported, an error fails the setup; afterwards it goes to the player listener.
     */
    fun onPlayerError(error: PlayerError) {
        // The field is cleared before the callback runs, so setup hears at most one failure; every
        // later error goes to playerListener instead.
        val listener = setupListener
        if (listener != null) {
            setupListener = null
            listener.onPlayerSetupFailed(error)
        } else {
            // The error is dropped when the view has been collected.
            playerIdRef?.get()?.let { playerListener?.onPlayerError(it, error) }
        }
    }

    fun onResourceError(request: WebResourceRequest?, error: WebResourceError?) {
        // Only main-frame failures count, so a failing subresource is ignored; a null error yields
        // the text "null" in the code and message.
        if (request?.isForMainFrame == true) {
            onPlayerError(PlayerError("${error?.errorCode}", "Error while loading url: ${request.url}", "${error?.description}"))
        }
    }

    fun onHttpError(request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // For example, a 404 on the page gives code "404", with the response's reason phrase as
        // the message.
        if (request?.isForMainFrame == true) {
            onPlayerError(PlayerError("${errorResponse?.statusCode}", "Error while loading url: ${request.url}", "${errorResponse?.reasonPhrase}"))
        }
    }

    /**
     * Gives isPlaying as last set by VIDEO_PLAYING, VIDEO_PAUSE or VIDEO_END.
     */
    fun checkState(): Boolean = isPlaying

    /**
     * Asks the host to show the player in fullscreen, or to leave it.
     */
    fun triggerFullscreenRequestedEvent() {
        // Does nothing without a live view.
        val playerView = playerIdRef?.get() ?: return
        if (!isFullscreen) {
            // Stores the view in FullscreenState before the host is handed a new dialog fragment
            // to show.
            FullscreenState.playerView = playerView
            playerListener?.onFullscreenRequested(FullscreenPlayerWebViewDialogFragment())
        } else {
            // If no fragment is stored, only onFullscreenExit is sent.
            FullscreenState.fragment?.exitFullscreenDialogFragment(true)
            playerListener?.onFullscreenExit(playerView)
        }
    }
}

/**
 * After the player container moved, keeps the cast controls above the web view while a cast
 * session runs.
 */
internal fun CastEventSink?.toggleCast() {
    // The receiver may be null; a null sink, no cast session or no cast manager all count as not
    // running.
    if (this?.castSession?.castManager?.isCastSessionRunning() == true) {
        // Does nothing once the view has been collected.
        playerIdRef?.get()?.bringCastControlsViewToFront()
    }
}
