package com.dailymotion.player.android.sdk.webview

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

/**
 * Receives the player state that the page reports.
 */
interface PlayerStateListener {
    fun onPlayerStateReceived(playerView: PlayerView, playerState: PlayerEvent.PlayerState)
}
