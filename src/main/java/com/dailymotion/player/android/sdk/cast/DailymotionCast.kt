package com.dailymotion.player.android.sdk.cast

import com.dailymotion.player.android.sdk.cast.utils.RuntimeMarker
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.framework.CastOptions

@RuntimeMarker
object DailymotionCast {

    /**
     * Returns a builder with the receiver ID already set; callers add the remaining options before
     * build.
     */
    fun castOptionsBuilder(): CastOptions.Builder {
        return CastOptions.Builder().apply {
            setReceiverApplicationId(RECEIVER_ALT_ID)
        }
    }

    /**
     * Check if the device support Google Cast
     */
    fun isAvailable(): Boolean {
        // nothing to check for now
        return true
    }

    /**
     * Current version of the SDK
     */
    fun version() = "2.0.0 (47)"

    /**
     * Set the log level for debugging
     */
    fun setLogLevel(vararg levelArgs: LogLevel) {
        // Replaces the whole set. Calling with no arguments disables all logging.
        Logger.setLevel(levelArgs.toSet())
    }

    private const val RECEIVER_ALT_ID = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID
}
