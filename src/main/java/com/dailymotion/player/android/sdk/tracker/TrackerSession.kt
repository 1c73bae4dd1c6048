/*
 * Tracks init events for one player view. Each track method wraps the one shared EventBuilder in
 * an event and hands it to SendEventJob.
 */
package com.dailymotion.player.android.sdk.tracker

import android.content.Context
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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
     * Observers that SendEventJob notifies before and after every send.
     */
    val events = mutableListOf<TrackerObserver>()

    private val builder = EventBuilder(appContext, playerViewId, playerId, videoId)

    fun trackInitStart() = send(InitStartEvent(builder))

    fun trackInitSuccess() = send(InitSuccessEvent(builder))

    /**
     * The error's title is sent as the reason and its message as the description.
     */
    fun trackInitError(error: PlayerError) = send(InitErrorEvent(error.code, error.title, error.message, builder))

    private fun send(event: TrackerEvent) {
        // Each send starts a new main-dispatcher scope, so nothing here waits for or cancels the
        // job.
        CoroutineScope(Dispatchers.Main).launch {
            SendEventJob(this@TrackerSession, event).send()
        }
    }
}
