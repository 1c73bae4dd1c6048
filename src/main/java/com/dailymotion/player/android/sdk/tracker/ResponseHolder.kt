package com.dailymotion.player.android.sdk.tracker

/**
 * Keeps the outcome of one send: null when the event was accepted.
 */
internal class ResponseHolder {
    var response: ErrorInfo? = null
}
