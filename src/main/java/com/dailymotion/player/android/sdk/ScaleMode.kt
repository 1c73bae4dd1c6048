package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.utils.Keep

/**
 * Scale mode of the player, sent to the player page as its string value.
 */
@Keep
sealed class ScaleMode(val stringValue: String) {
    @Keep
    data object Fit : ScaleMode("fit")
}
