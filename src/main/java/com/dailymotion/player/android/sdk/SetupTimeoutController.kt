/*
 * Runs one setup attempt against a countdown and decides what happens when it expires. startSetup
 * starts a TimeoutHandler, then initializes the PlayerView with a TimeoutSetupListener that points
 * back to this controller; that listener cancels the countdown and reads timedOut to drop late
 * results. On expiry, the counter in the shared DefaultTimeoutPolicy decides between one retry
 * through PlayerTimeoutInitializer and a final failure reported to the caller's listener.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.timeout.TimeoutHandler
import com.dailymotion.player.android.sdk.webview.error.PlayerError

internal class SetupTimeoutController(
    val callback: PlayerSetupRequest
) {
    /**
     * Set in startSetup; TimeoutSetupListener cancels it when a result arrives.
     */
    var countdown: TimeoutHandler? = null
    /**
     * Once set, it stays true for this controller, so TimeoutSetupListener ignores any setup
     * result for this attempt that arrives afterwards.
     */
    var timedOut = false

    /**
     * Start setup process with countdown and provide player setup results listeners to handle
     * success and failures.
     */
    fun startSetup(
        playerView: PlayerView,
        timeoutInSeconds: Int,
        playerId: String,
        videoId: String? = null,
        playlistId: String? = null,
        playerParameters: PlayerParameters,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?
    ) {
        // The hash code serves only as a label in these log lines and in the listener.
        val requestId = playerView.hashCode().toString()

        e_2.a("==> [${requestId}] Init: saved reference to newly created Player@${playerView.hashCode()}")

        // Start setup timeout countdown.
        countdown = TimeoutHandler(timeoutInSeconds) { onTimeout(playerView) }
        // Start countdown.
        countdown?.start()

        e_2.a("==> [${requestId}] Started Player@${playerView.hashCode()} setup time out countdown of: ${timeoutInSeconds} seconds.")

        // The countdown is already running at this point, so all time spent in initialize counts
        // toward the timeout.
        playerView.initialize(
            playerId = playerId,
            videoId = videoId,
            playlistId = playlistId,
            playerParameters = playerParameters,
            playerListener = playerListener,
            videoListener = videoListener,
            adListener = adListener,
            playerSetupListener = TimeoutSetupListener(requestId, playerView, this)
        )
    }

    // Called when time has expired.
    private fun onTimeout(playerView: PlayerView) {
        timedOut = true

        val timeOutPolicy = callback.timeoutInitializer.timeOutPolicy
        // The count lives in the shared policy, not in this controller, so it carries over to the
        // retry's new controller: the first expiry raises it from 0 to 1 and retries, and the
        // retry's expiry raises it from 1 to 2 and fails.
        timeOutPolicy.timeOutCount++
        // Allow a maximum of 1 retry.
        val canRetry = timeOutPolicy.timeOutCount < 2

        e_2.a(
            "==> Time out for Player@${playerView.hashCode()} setup reached: timeOutCount=${timeOutPolicy.timeOutCount}, canRetry=${canRetry}",
            "dm_android_sdk"
        )

        if (canRetry) {
            callback.timeoutInitializer.initializePlayer(
                context = callback.context,
                playerId = callback.playerId,
                videoId = callback.videoId,
                playlistId = callback.playlistId,
                playerParameters = callback.playerParameters,
                playerListener = callback.playerListener,
                videoListener = callback.videoListener,
                adListener = callback.adListener,
                setupListener = callback.setupListener
            )
        } else {
            // Resets the policy so the next initializePlayer call starts as a first attempt with
            // the default timeout.
            timeOutPolicy.timeOutCount = 0
            timeOutPolicy.timeoutSeconds = 12 // revert to default.
            e_2.a("==> Time out: reached maximum attempt to create Player@${playerView.hashCode()}",
                "dm_android_sdk")

            // This failure goes straight to the caller's listener, because the view that timed out
            // never delivers a result that passes the timedOut check.
            callback.setupListener.onPlayerSetupFailed(
                PlayerError(
                    "-1",
                    "Player setup failed",
                    "Reached maximum attempt to create a player. Try again later"
                )
            )
        }
    }
}
