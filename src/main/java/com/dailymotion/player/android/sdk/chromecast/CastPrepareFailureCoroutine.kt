/*
 * Logs why cast media preparation failed, then still reports setup success to the setup listener
 * if one is set.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.webview.PlayerSetup

internal fun castPrepareFailure(setupState: PlayerSetup, reason: String) {
    e_2.a("${setupState.playerId} prepareCastMedia KO: $reason")
    setupState.listener?.onPlayerSetupSuccess(setupState.player)
}
