/*
 * Prepares and launches one player setup on a PlayerView. run installs a fresh TrackerSession on
 * the view, fetches a player configuration when the ads SDK is present, and builds the player page
 * URL from the IDs and PlayerParameters. It then hands everything to extractedCreateWebView, which
 * wires the bridge, event sink, clients and result handler around one PlayerWebView and starts
 * loading. The setup result reaches the caller's PlayerSetupListener only after passing through
 * PlayerSetupResultHandler, which also updates the tracker and the view's ready flag.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import android.net.Uri
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.chromecast.CastListener
import com.dailymotion.player.android.sdk.chromecast.CastSession
import com.dailymotion.player.android.sdk.consent.ConsentManager
import com.dailymotion.player.android.sdk.ima.ImaAdapter
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.tracker.TrackerObserver
import com.dailymotion.player.android.sdk.tracker.TrackerSession
import com.dailymotion.player.android.sdk.utils.ConfigRequest
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.CastEventSink
import com.dailymotion.player.android.sdk.webview.PlayerWebChromeClient
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.PlayerWebViewClient
import com.dailymotion.player.android.sdk.webview.WebViewConfig
import com.dailymotion.player.android.sdk.webview.bridge.BridgeContext
import com.dailymotion.player.android.sdk.webview.bridge.BridgeHandler
import com.dailymotion.player.android.sdk.webview.error.PlayerErrors
import com.dailymotion.player.android.sdk.webview.events.EventBridge

/**
 * Holds the inputs for one setup; videoId and playlistId may both be null, in which case the page
 * URL carries neither parameter.
 */
class PlayerInitCoroutine(
    val playerView: PlayerView,
    val playerId: String,
    val videoId: String?,
    val debugTag: String,
    val playlistId: String? = null,
    val playerParameters: PlayerParameters,
    val playerListener: PlayerListener?,
    val videoListener: VideoListener?,
    val adListener: AdListener?,
    val listener: Dailymotion.PlayerSetupListener
) {
    suspend fun run() {
        // Clears the observers of any tracker left by an earlier setup on this view, before the
        // new session replaces it below.
        playerView.tracker?.events?.clear()
        val context = playerView.context.applicationContext
        // The view's hash code, as text, labels this view for the tracker; hash codes are not
        // guaranteed unique across objects.
        val playerViewId = playerView.hashCode().toString()

        // Initialize tracker first to send early events.
        val tracker: TrackerSession = TrackerSession(
            appContext = context.applicationContext,
            playerViewId = playerViewId,
            playerId = playerId,
            videoId = videoId)
        // Adds one new TrackerObserver per entry in Dailymotion.watcherList; the entries
        // themselves are not used, so only the list's size matters, and an empty list leaves the
        // session with no observers.
        Dailymotion.watcherList.forEach { _ ->
            val observer: TrackerObserver = TrackerObserver()
            tracker.events.add(observer)
        }
        tracker.trackInitStart()
        // The view gets the tracker, player ID and video ID before any network work, so they are
        // set even if the configuration fetch or the page load fails later.
        playerView.tracker = tracker
        playerView.playerId = playerId
        playerView.videoId = videoId

        // Stays null unless the ads SDK is available; loadPlayer receives it either way.
        var configuration: PlayerConfiguration? = null

        if (Dailymotion.isAdsSdkAvailable()) {
            e_2.a("[${debugTag}] Requesting Player configuration ...")
            // Requests only the enable_ads_controls key for this player ID.
            configuration = ConfigRequest(
                playerId, listOf("enable_ads_controls")
            ).fetch()
            e_2.a("[${debugTag}] Requested Player configuration? $configuration")
        }

        // The page path is baseUrl/player/<playerId>.html; for example, player ID x1 gives
        // .../player/x1.html before any query parameters.
        var url = Uri
            .parse("${playerParameters.envUrl.baseUrl}/player/$playerId.html")
            .buildUpon()

        if (videoId != null) url = url.appendQueryParameter("video", videoId)
        if (playlistId != null) url = url.appendQueryParameter("playlist", playlistId)

        // These four parameters are always appended after the optional video and playlist ones, so
        // the order is video, playlist, startTime, loop, scaleMode, mute, and then the custom
        // entries.
        url = url
            .appendQueryParameter("startTime", playerParameters.startTime.toString())
            .appendQueryParameter("loop", playerParameters.loop.toString())
            .appendQueryParameter("scaleMode", playerParameters.scaleMode.stringValue)
            .appendQueryParameter("mute", playerParameters.mute.toString())

        // Each custom entry becomes a customConfig[key] parameter; for example, key color with
        // value red gives customConfig[color]=red, before encoding.
        playerParameters.customConfig?.forEach { (k, v) ->
            url = url.appendQueryParameter("customConfig[$k]", v)
        }
        // Extra parameters are appended last and never replace earlier ones: a map entry for mute
        // adds a second mute parameter instead of overriding the first.
        playerParameters.queryStringParameterMap.forEach { (k, v) ->
            url = url.appendQueryParameter(k, v)
        }

        val playerUrl = url.build().toString()

        e_2.a("[$debugTag] Creating WebView ...")
        // The WebView stack gets the view's own context, not the application context used for the
        // tracker.
        extractedCreateWebView(
            playerView.context,
            playerParameters,
            playerView,
            playerUrl,
            tracker,
            configuration,
            listener,
            playerListener,
            videoListener,
            adListener
        )
    }
}

/**
 * Builds the objects that sit between the page and the app, then starts the load. A single
 * CastEventSink serves as controller for both the WebView and its client, and a single
 * uiThreadRunner is shared by the bridge handler and the client.
 */
private suspend fun PlayerInitCoroutine.extractedCreateWebView(
    context: Context,
    playerParameters: PlayerParameters,
    playerView: PlayerView,
    playerUrl: String,
    tracker: TrackerSession,
    configuration: PlayerConfiguration?,
    listener: Dailymotion.PlayerSetupListener,
    playerListener: PlayerListener?,
    videoListener: VideoListener?,
    adListener: AdListener?
) {
    // Without the cast SDK the session is built with two nulls, so any code that reads its manager
    // must handle null.
    val castSession: CastSession = if (Dailymotion.isCastSdkAvailable())
        CastSession(
            DependencyManager.createCastManager(context),
            CastListener()
        )
    else
        CastSession(null, null)

    val config =
        WebViewConfig(
            playerParameters = playerParameters,
            castSession = castSession
        )

    val bridge = EventBridge()
    val uiThreadRunner = b_2()
    val errorHandler = PlayerErrors()
    val consentManager = ConsentManager(debugTag)
    val imaAdapter  = ImaAdapter()

    val bridgeContext = BridgeContext(debugTag)
    val bridgeHandler = BridgeHandler(
        context = context,
        config = config,
        uiThreadRunner = uiThreadRunner,
        debugTag = debugTag
    )

    // 1. Build CastEventSink
    val castEventSink = CastEventSink(
        bridgeContext = bridgeContext,
        bridgeHandler = bridgeHandler,
        bridge = bridge,
        errorHandler = errorHandler,
        consentManager = consentManager,
        imaAdapter = imaAdapter,
        debugTag = debugTag
    )

    // 2. Build WebView with CastEventSink
    val playerWebView = PlayerWebView(
        context = context,
        controller = castEventSink,
        debugTag = debugTag
    )

    // 3. Assign WebView client & chrome client
    playerWebView.setWebViewClient(
        PlayerWebViewClient(
            dispatchQueue = uiThreadRunner,
            controller = castEventSink,
            debugTag = debugTag
        )
    )
    playerWebView.setWebChromeClient(PlayerWebChromeClient())

    e_2.a("[$debugTag] Created WebView")
    // Marks the view as not ready while the page loads; PlayerSetupResultHandler sets it back to
    // true only on success.
    playerView.isPlayerWebViewReady.set(false)
    e_2.a("[$debugTag] Initializing JS Player ...")
    // The caller's listener is wrapped, so every success or failure passes through
    // PlayerSetupResultHandler first.
    playerWebView.loadPlayer(
        configuration,
        playerUrl,
        playerView,
        PlayerSetupResultHandler(
            view = playerView,
            debugTag = debugTag,
            playerParameters = playerParameters,
            webView = playerWebView,
            tracker = tracker,
            listener = listener
        ),
        playerListener,
        videoListener,
        adListener
    )
}
