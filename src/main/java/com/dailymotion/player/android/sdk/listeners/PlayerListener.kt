package com.dailymotion.player.android.sdk.listeners

import androidx.fragment.app.DialogFragment

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.utils.Keep
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent

/**
 * Add a PlayerListener if you'd like to know more about the player events
 * @see [addPlayerListener][com.dailymotion.player.android.sdk.PlayerView.addPlayerListener]
 * @see PlayerView
 */
@Keep
@Suppress("EmptyFunctionBlock")
interface PlayerListener {
    /**
     * Called when the player starts playing video
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onPlayerStart(playerView: PlayerView) {}

    /**
     * Called when the player stops playing video
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onPlayerEnd(playerView: PlayerView) {}

    /**
     * Called when the playback volume changes (or muted state)
     * @param playerView: PlayerView, object that triggers the event
     * @param volume: Long, the volume of the player
     * @param muted: Boolean, the mute state of the player
     */
    fun onPlayerVolumeChange(playerView: PlayerView, volume: Long, muted: Boolean) {}

    /**
     * Called when 'fullscreen' is requested from the player.
     * @param playerDialogFragment: DialogFragment, dialog fragment that should be shown in fullscreen
     */
    fun onFullscreenRequested(playerDialogFragment: DialogFragment) {}

    /**
     * Called when 'exitFullscreen' is requested from the player
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onFullscreenExit(playerView: PlayerView) {}

    /**
     * Called when the player is ready to receive communication from host app
     * This event is critical for host app to be aware of
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onPlayerCriticalPathReady(playerView: PlayerView) {}

    /**
     * Called when player encounters an error
     * @param playerView: PlayerView, object that triggers the event
     * @param error: PlayerError, the error encountered
     */
    fun onPlayerError(playerView: PlayerView, error: PlayerError) {}

    /**
     * Called when a playlist or video is loaded in the player to notify the host app the new video id
     * that needs to be tracked by their analytics provider
     * @param playerView: PlayerView, object that triggers the event
     * @param event: VideoChange, details on the video change
     */
    fun onPlayerVideoChange(playerView: PlayerView, event: PlayerEvent.VideoChange) {}

    /**
     * Called when ads sdk can be initialized in host app. This method gives the likelihood of being granted to play
     * a video without constrained ads capabilities. Player allows host app to create AdsManager and let it load an
     * ad-tag through it's IMA Sdk. Any playback error won on the client side will be provided to user in the 'reason'
     * field
     * @param playerView: PlayerView, object that triggers the event
     * @param event: PlaybackPermission, details on the playback permission
     */
    fun onPlayerPlaybackPermission(playerView: PlayerView, event: PlayerEvent.PlaybackPermission) {}

    /**
     * Called when the playback speed changes
     * @param playerView: PlayerView, object that triggers the event
     * @param event: PlaybackSpeedChange, details on the playback speed change
     */
    fun onPlayerPlaybackSpeedChange(playerView: PlayerView, event: PlayerEvent.PlaybackSpeedChange) {}

    /**
     * Called when the player scale mode changes
     * @param playerView: PlayerView, object that triggers the event
     * @param scaleMode: String, the type of the resize mode
     */
    fun onPlayerScaleModeChange(playerView: PlayerView, scaleMode: String) {}
}
