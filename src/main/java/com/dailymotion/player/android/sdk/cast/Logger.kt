/*
 * Gates messages against a replaceable set of enabled LogLevel values, Error and Warning by
 * default, and writes them through android.util.Log under one shared tag.
 */
package com.dailymotion.player.android.sdk.cast

import android.util.Log
import com.dailymotion.player.android.sdk.cast.utils.RuntimeMarker

@RuntimeMarker
object Logger {

    private const val DEFAULT_TAG = "dm_android_sdk_cast"

    private var logLevelSet = mutableSetOf(LogLevel.Error, LogLevel.Warning)

    /**
     * An empty set or None blocks everything, even if All is also present; otherwise All allows
     * every level. For example, with {Debug}, an error message is dropped.
     */
    private fun isLogAllowed(level: LogLevel): Boolean {
        if (logLevelSet.isEmpty())
            return false

        if (logLevelSet.contains(LogLevel.None))
            return false

        if (logLevelSet.contains(LogLevel.All)) {
            return true
        }

        return logLevelSet.contains(level)
    }

    fun d(message: String, tag: String = DEFAULT_TAG) {
        // Debug output is disabled.
    }

    fun e(message: String, tag: String = DEFAULT_TAG) {
        if (isLogAllowed(LogLevel.Error))
            Log.e(tag, message)
    }

    fun i(message: String, tag: String = DEFAULT_TAG) {
        if (isLogAllowed(LogLevel.Info))
            Log.i(tag, message)
    }

    fun w(message: String, tag: String = DEFAULT_TAG) {
        if (isLogAllowed(LogLevel.Warning))
            Log.w(tag, message)
    }

    /**
     * Replaces the set rather than adding to it, so passing an empty set silences e, i and w.
     */
    fun setLevel(levelSet: Set<LogLevel>) {
        logLevelSet.clear()
        logLevelSet.addAll(levelSet)
    }
}
