/*
 * Holds the enabled log levels in the mutable set a, which starts as Error and Warning and is
 * replaced by setLogLevel. Errors and warnings are written only when the set allows them, in
 * chunks of at most 4000 characters.
 */
package com.dailymotion.player.android.sdk

import android.util.Log
import com.dailymotion.player.android.sdk.cast.LogLevel

object e_2 {

    val a: MutableSet<LogLevel> = mutableSetOf(LogLevel.Error, LogLevel.Warning)

    fun a(message: String) {
        // Info messages are not written to the log
    }

    fun b(message: String) {
        if (a.shouldLog(LogLevel.Error)) {
            a(message) {
                Log.e("dm_android_sdk", it)
            }
        }
    }

    /**
     * Logs the three parts as one info message.
     */
    fun b(prefix: String?, value: String?, suffix: String?) {
        // A null part is rendered as "null" in the joined text.
        a("$prefix$value$suffix")
    }

    fun a(message: String, tag: String) {
        if (a.shouldLog(LogLevel.Warning)) {
            a(message) {
                Log.w(tag, it)
            }
        }
    }

    /**
     * An empty set or None turns off everything, and All turns on everything; with only Warning,
     * errors are skipped.
     */
    private fun Set<LogLevel>.shouldLog(logLevel: LogLevel): Boolean {
        return when {
            isEmpty() || contains(LogLevel.None) -> false
            contains(LogLevel.All) -> true
            else -> contains(logLevel)
        }
    }

    /**
     * Splits messages longer than 4000 characters into several log entries
     */
    fun a(message: String, function: (String) -> Unit) {
        // Recursion splits the text, so a 9000-character message is written as 4000, 4000 and 1000
        // characters.
        if (message.length > 4000) {
            val substring = message.substring(0, 4000)
            function.invoke(substring)
            val rest = message.substring(4000)
            a(rest, function)
        } else {
            function.invoke(message)
        }
    }
}
