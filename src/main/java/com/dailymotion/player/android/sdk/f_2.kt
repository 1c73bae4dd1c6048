package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

/**
 * Forwards the state of the player to the callback [PlayerView.PlayerStateCallback]
 */
class f_2(val a: PlayerView.PlayerStateCallback) :
    com.dailymotion.player.android.sdk.webview.PlayerStateListener {
    /**
     * Calls the callback directly, on the thread that delivered the state, with the same view and
     * state.
     */
    override fun onPlayerStateReceived(playerView: PlayerView, playerState: PlayerEvent.PlayerState) {
        a.onPlayerStateReceived(playerView, playerState)
    }
}
