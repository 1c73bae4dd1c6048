package com.dailymotion.player.android.sdk.webview

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerView

/**
 * A player whose setup finishes once its cast media is prepared.
 */
internal class PlayerSetup(
    @JvmField val playerId: String,
    @JvmField val player: PlayerView,
    @JvmField val listener: Dailymotion.PlayerSetupListener?
)
