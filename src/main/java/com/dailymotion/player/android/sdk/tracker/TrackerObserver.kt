/*
 * Hands e_2.a a message with the player view id in brackets before each event is sent, and again
 * after it succeeds or fails; subclasses can override each step.
 */
package com.dailymotion.player.android.sdk.tracker

import com.dailymotion.player.android.sdk.e_2

/**
 * Told before and after each event is sent; it logs the outcome.
 */
internal open class TrackerObserver {
    open fun onEventSendStart(playerViewId: String, event: TrackerEvent) {
        e_2.a("[$playerViewId] Sending ${event.name} ...")
    }

    open fun onEventSendSuccess(playerViewId: String, event: TrackerEvent) {
        e_2.a("[$playerViewId] Sent ${event.name}")
    }

    open fun onEventSendFailure(playerViewId: String, event: TrackerEvent, errorReason: String) {
        // Only failures pass the extra "dm_android_sdk" argument, with the reason after a colon.
        e_2.a("[$playerViewId] Failed to send ${event.name}: $errorReason", "dm_android_sdk")
    }
}
