package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.Logger2
import com.dailymotion.player.android.sdk.webview.PlayerSetup

/**
 * Logs the reason and then reports setup to the listener; a null listener skips the report.
 */
internal fun castPrepareFailure(setupState: PlayerSetup, reason: String) {
    Logger2.logInfo("${setupState.tag} prepareCastMedia KO: $reason")
    setupState.listener?.onPlayerSetupSuccess(setupState.playerView)
}
