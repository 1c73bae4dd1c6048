package com.dailymotion.player.android.sdk.webview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebView
import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.PlayerSetupResultHandler
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.utils.PlayerConfiguration
import com.dailymotion.player.android.sdk.webview.bridge.CustomConfigMessage
import com.dailymotion.player.android.sdk.webview.bridge.PlaybackSpeedMessage
import com.dailymotion.player.android.sdk.webview.bridge.QualityMessage
import com.dailymotion.player.android.sdk.webview.bridge.ScaleModeMessage
import com.dailymotion.player.android.sdk.webview.bridge.SubtitlesMessage

/**
 * Custom WebView with required settings to run the player
 *
 * @param context     The App Context
 * @param controller  [CastEventSink] instance used by [PlayerWebView] to set up the playerListener, adListener, videoListener callbacks
 * and to send commands to the player.
 * @param debugTag the tag name used in debugging
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
internal class PlayerWebView(
        context: Context,
        internal val controller: CastEventSink,
        private val debugTag: String
) : WebView(context) {

    /**
     * The player is a JavaScript page, so it needs JavaScript and DOM storage. Autoplay only works
     * when media playback does not wait for a user tap.
     */
    init {
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    suspend fun loadPlayer(
            playerConfiguration: PlayerConfiguration?,
            playerUrl: String,
            playerView: PlayerView,
            setupResultHandler: PlayerSetupResultHandler,
            playerListener: PlayerListener?,
            videoListener: VideoListener?,
            adListener: AdListener?
    ) {

        // Setup runs before any URL is loaded. The controller therefore holds the listeners, the
        // setup result handler and this view before the player page can send its first events.
        controller.setup(
                playerConfiguration,
                playerView,
                this,
                setupResultHandler,
                playerListener,
                videoListener,
                adListener
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }

        e_2.a("[$debugTag] Loading blank url ...")
        loadUrl("about:blank:")

        e_2.a("[$debugTag] Loading JS Player ...")
        loadUrl(playerUrl)
    }

    /**
     * Set the custom adTagUrl on the controller
     */
    fun setCustomAdTagUrl(
            adTagUrl: String
    ) {
        // This is only stored on the controller. Unlike the setters below, nothing is sent over
        // the bridge here.
        controller.customAdTagUrl = adTagUrl
    }

    /**
     * Send custom config to the javascript Player
     */
    fun setCustomConfig(
            customConfig: Map<String, String>
    ) {
        // Each setter forwards its value unchanged as one bridge message, with no validation or
        // range check on this side.
        controller.bridge.send(
                CustomConfigMessage(customConfig)
        )
    }

    /**
     * Trigger playback speed as defined in wantedPlaybackSpeed
     */
    fun setPlaybackSpeed(
            wantedPlaybackSpeed: Double
    ) {
        controller.bridge.send(
                PlaybackSpeedMessage(wantedPlaybackSpeed)
        )
    }

    /**
     * Requested video quality
     */
    fun setQuality(
            wantedQuality: String
    ) {
        controller.bridge.send(
                QualityMessage(wantedQuality)
        )
    }

    /**
     * Requested scale mode
     */
    fun setScaleMode(
            wantedScaleMode: String
    ) {
        controller.bridge.send(
                ScaleModeMessage(wantedScaleMode)
        )
    }

    /**
     * Preferred subtitle
     */
    fun setSubtitles(
            wantedSubtitle: String
    ) {
        controller.bridge.send(
                SubtitlesMessage(wantedSubtitle)
        )
    }
}
