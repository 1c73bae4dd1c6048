package com.dailymotion.player.android.sdk.timeout

/**
 * Setup timeout state shared by every attempt: timeouts in a row, the current timeout and the last
 * load durations in milliseconds.
 */
internal class DefaultTimeoutPolicy {
    var timeOutCount = 0
    var timeoutSeconds = 12
    var durations: MutableList<Long> = mutableListOf()
}
