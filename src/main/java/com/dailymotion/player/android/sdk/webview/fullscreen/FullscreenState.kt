package com.dailymotion.player.android.sdk.webview.fullscreen

import com.dailymotion.player.android.sdk.Orientation
import com.dailymotion.player.android.sdk.PlayerView

/**
 * The fullscreen session shared by every player: the player shown, its dialog and the orientation
 * asked for.
 */
internal object FullscreenState {
    var orientation: Orientation? = null
    var fragment: FullscreenPlayerWebViewDialogFragment? = null
    var playerView: PlayerView? = null

    fun setDefaultOrientation(orientation: Orientation) {
        this.orientation = orientation
    }
}
