package com.dailymotion.player.android.sdk.cast

import com.dailymotion.player.android.sdk.cast.utils.RuntimeMarker

/**
 * Levels combine as a set. None overrides everything, All enables every level, and the others are
 * checked by membership.
 */
@RuntimeMarker
sealed class LogLevel {

    /**
     * no logging
     */
    object None : LogLevel()

    /**
     * error log only
     */
    object Error : LogLevel()

    /**
     * warning logs only
     */
    object Warning : LogLevel()

    /**
     * info level debugging
     */
    object Info : LogLevel()

    /**
     * further reach debugging
     */
    object Debug : LogLevel()

    /**
     * debugging all level
     */
    object All : LogLevel()
}
