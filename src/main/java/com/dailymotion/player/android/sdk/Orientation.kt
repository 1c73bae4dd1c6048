package com.dailymotion.player.android.sdk

/**
 * Set of possible orientations for full screen mode on the player.
 *
 * @see PlayerParameters
 */
@com.dailymotion.player.android.sdk.utils.Keep
sealed class Orientation {

    /**
     * Sealed with object cases only, so a when over Orientation is exhaustive without else. Adding
     * a case breaks each such when.
     */
    @com.dailymotion.player.android.sdk.utils.Keep
    data object Landscape : Orientation()

    @com.dailymotion.player.android.sdk.utils.Keep
    data object ReverseLandscape : Orientation()

    @com.dailymotion.player.android.sdk.utils.Keep
    data object Portrait : Orientation()

    @com.dailymotion.player.android.sdk.utils.Keep
    data object ReversePortrait : Orientation()
}
