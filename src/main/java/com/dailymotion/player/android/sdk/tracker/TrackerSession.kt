package com.dailymotion.player.android.sdk.tracker

import android.content.Context

/**
 * TrackerSession represent the state of a player view and is the object that is
 * used to send events through.
 */
internal class TrackerSession(
    val appContext: Context,
    val playerViewId: String,
    val playerId: String,
    val videoId: String?,
) {
    /**
     * Holds the observers that SendEventJob notifies before and after each send.
     */
    val events = mutableListOf<TrackerObserver>()
}
