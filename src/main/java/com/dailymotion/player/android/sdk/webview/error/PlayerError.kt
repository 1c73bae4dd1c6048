package com.dailymotion.player.android.sdk.webview.error

import com.dailymotion.player.android.sdk.utils.Keep

/**
 * An error of the player: its code, a short title and the message.
 */
@Keep
class PlayerError(val code: String, val title: String, val message: String)
