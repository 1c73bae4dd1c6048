package com.dailymotion.player.android.sdk

import android.content.Context
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener

/**
 * One setup attempt's arguments, kept so that a timeout can replay them.
 */
internal class PlayerSetupRequest(
    val timeoutInitializer: PlayerTimeoutInitializer,
    val context: Context,
    val playerId: String,
    val videoId: String?,
    val playlistId: String?,
    val playerParameters: PlayerParameters,
    val playerListener: PlayerListener?,
    val videoListener: VideoListener?,
    val adListener: AdListener?,
    val setupListener: Dailymotion.PlayerSetupListener,
    val startTime: Long
)
