/*
 * Receives the player state once it has been retrieved, logs the success, and passes it to a
 * VideoMetadataFetchCoroutine that runs on the IO dispatcher. The cast session, setup state,
 * player view and event sink given to this forwarder go to that coroutine unchanged.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.CastEventSink
import com.dailymotion.player.android.sdk.webview.PlayerSetup
import com.dailymotion.player.android.sdk.webview.PlayerStateListener
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CastPlayerStateForwarder(
    private val tag: String,
    private val castController: CastSession,
    private val setupState: PlayerSetup,
    private val eventSink: CastEventSink
) : PlayerStateListener {

    override fun onPlayerStateReceived(playerView: PlayerView, playerState: PlayerEvent.PlayerState) {
        e_2.a("==> $tag Retrieving player state SUCCESS")
        // Each call creates a new CoroutineScope, so the launched job belongs to no caller
        // lifecycle and this callback returns without waiting for the fetch.
        CoroutineScope(Dispatchers.IO).launch {
            VideoMetadataFetchCoroutine(castController, playerState, tag, setupState, playerView, eventSink).run()
        }
    }
}
