package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.error.PlayerError

/**
 * Handle Player setup success or failure.
 *
 * Cancel the setup time out countdown once a result is received.
 *
 * If Player setup callback is received after timeout expired, do not call client callbacks.
 */
internal class TimeoutSetupListener(
    private val requestId: String,
    private val playerView: PlayerView,
    private val timeoutController: SetupTimeoutController
) : Dailymotion.PlayerSetupListener {
    override fun onPlayerSetupFailed(error: PlayerError) {
        e_2.a("==> [$requestId] Setup KO: removing reference to Player@${playerView.hashCode()}")

        // Finished. Cancel Countdown Runnable.
        e_2.a("==> [$requestId] Cancelled Player@${playerView.hashCode()} time out countdown.")
        // The countdown is cancelled before anything else, so a handled result is not followed by
        // a timeout.
        timeoutController.countdown?.cancelTimeout()

        // Check if countdown time out has expired
        if (timeoutController.timedOut) {
            // A result for an expired attempt is dropped; the retry or the final failure from
            // onTimeout reports to the caller instead.
            e_2.a(
                "==> [$requestId] Player@${playerView.hashCode()} setup failed after time out.",
                "dm_android_sdk"
            )
            // Do not call client callbacks.
            return
        }

        val callback = timeoutController.callback
        // Resetting lets the next setup start again as a first attempt with the adaptive timeout.
        callback.timeoutInitializer.timeOutPolicy.timeOutCount = 0
        callback.timeoutInitializer.timeOutPolicy.timeoutSeconds = 12 // revert to default
        callback.setupListener.onPlayerSetupFailed(error)
    }

    override fun onPlayerSetupSuccess(player: PlayerView) {
        e_2.a("==> [$requestId] Setup OK: removing reference to Player@${playerView.hashCode()}")

        // Finished. Cancel Countdown Runnable.
        e_2.a("==> [$requestId] Cancelled Player@${playerView.hashCode()} time out countdown.")
        timeoutController.countdown?.cancelTimeout()

        // Check if countdown time out has expired
        if (timeoutController.timedOut) {
            e_2.a(
                "==> [$requestId] Player@${playerView.hashCode()} setup success after time out.",
                "dm_android_sdk"
            )
            // Do not call client callbacks.
            return
        }

        // Get the Callback
        val callback: PlayerSetupRequest = timeoutController.callback

        // Save the last page load time.
        val endTime = System.currentTimeMillis()
        // Measured from this attempt's request, not from the first attempt before any retry.
        val loadTime = endTime - callback.startTime
        val timeOutPolicy = callback.timeoutInitializer.timeOutPolicy
        // Only the last five durations are kept. Trimming before and after the add bounds a list
        // already over five; with five entries, a sixth add gives six, then drop(1) keeps the
        // newest five.
        if (timeOutPolicy.durations.size > 5) {
            timeOutPolicy.durations = timeOutPolicy.durations.drop(timeOutPolicy.durations.size - 5).toMutableList()
        }
        timeOutPolicy.durations.add(loadTime)
        if (timeOutPolicy.durations.size > 5) {
            timeOutPolicy.durations = timeOutPolicy.durations.drop(timeOutPolicy.durations.size - 5).toMutableList()
        }
        // Resets after success so the next setup starts as a first attempt.
        timeOutPolicy.timeOutCount = 0
        timeOutPolicy.timeoutSeconds = 12 // revert to default.
        // Player setup success.
        callback.setupListener.onPlayerSetupSuccess(player)
    }
}
