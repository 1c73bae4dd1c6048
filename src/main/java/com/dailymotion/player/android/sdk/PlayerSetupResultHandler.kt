/*
 * Sits between the page load and the caller's setup listener. On failure it records the error on
 * the tracker and forwards it. On success it marks the view ready, applies the fullscreen
 * orientation, attaches the WebView, resumes an active cast session, and records success before
 * forwarding the view.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.tracker.TrackerSession
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenState
import com.dailymotion.player.android.sdk.webview.PlayerWebView

internal class PlayerSetupResultHandler(
    private val view: PlayerView,
    private val debugTag: String,
    private val playerParameters: PlayerParameters,
    private val webView: PlayerWebView,
    private val tracker: TrackerSession,
    private val listener: Dailymotion.PlayerSetupListener
) : Dailymotion.PlayerSetupListener {
    override fun onPlayerSetupFailed(error: PlayerError) {
        tracker.trackInitError(error)
        e_2.b("Error during JS Player initialization: ${error.message}")
        listener.onPlayerSetupFailed(error)
    }

    override fun onPlayerSetupSuccess(player: PlayerView) {
        view.isPlayerWebViewReady.set(true)
        e_2.a("[$debugTag] Successfully initialized JS Player")
        FullscreenState.setDefaultOrientation(playerParameters.defaultFullscreenOrientation)
        // The WebView is registered with the view only after the ready flag is set, and only on
        // success; a failed setup never attaches it.
        view.registerPlayerWebView(webView)
        val castSession = view.castWrapper
        if (Dailymotion.isCastSdkAvailable()) {
            // Enters cast mode only when the cast SDK is present and a cast session is already
            // running; a null castManager counts as not running.
            if (castSession.castManager?.isCastSessionRunning() == true) {
                view.enterCastMode()
            }
        }
        tracker.trackInitSuccess()
        listener.onPlayerSetupSuccess(view)
    }
}
