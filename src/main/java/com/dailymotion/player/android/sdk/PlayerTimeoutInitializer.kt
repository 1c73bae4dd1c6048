/*
 * Starts one timed player setup attempt. It bundles the caller's arguments and start time into a
 * PlayerSetupRequest that a later retry can reuse, picks a timeout in seconds using
 * DefaultTimeoutPolicy, and hands a fresh PlayerView to a new SetupTimeoutController.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.timeout.DefaultTimeoutPolicy
import java.util.concurrent.TimeUnit
import kotlin.math.min

internal class PlayerTimeoutInitializer(val timeOutPolicy: DefaultTimeoutPolicy) {
    fun initializePlayer(
        context: Context,
        playerId: String,
        videoId: String? = null,
        playlistId: String? = null,
        playerParameters: PlayerParameters,
        playerListener: PlayerListener?,
        videoListener: VideoListener?,
        adListener: AdListener?,
        setupListener: Dailymotion.PlayerSetupListener
    ) {
        // Prepare initialization callback
        val startTime = System.currentTimeMillis()
        // startTime recorded here is later subtracted from the success time to get the load
        // duration that feeds the next timeout.
        val setupRequest = PlayerSetupRequest(
            this,
            context,
            playerId,
            videoId,
            playlistId,
            playerParameters,
            playerListener,
            videoListener,
            adListener,
            setupListener,
            startTime
        )

        val controller = SetupTimeoutController(setupRequest)
        var timeout = 12 // default page load timeout.
        // Get the previous load time
        if (timeOutPolicy.timeOutCount == 0 && timeOutPolicy.timeoutSeconds != -1 && timeOutPolicy.durations.isNotEmpty()) {
            // The timeout adapts only on a first attempt that has recorded load times: it becomes
            // the last duration in seconds plus 3, capped at 12. For example, 4500 ms gives 4 + 3
            // = 7, so 7 s; 20000 ms gives 23, so 12 s. A retry always uses 12.
            val loadTime = timeOutPolicy.durations.last()
            // toSeconds truncates, so 4999 ms counts as 4 s.
            val newPageTimeout = TimeUnit.MILLISECONDS.toSeconds(loadTime).toInt() + 3
            // The policy stores the uncapped value (for example 23), while this attempt uses the
            // capped one.
            timeOutPolicy.timeoutSeconds = newPageTimeout

            timeout = min(newPageTimeout, timeout)
        }

        // Each attempt, including a retry, gets a new PlayerView, so a late result from an earlier
        // view reaches only the earlier controller.
        controller.startSetup(
            PlayerView(context),
            timeout,
            playerId,
            videoId,
            playlistId,
            playerParameters,
            playerListener,
            videoListener,
            adListener
        )
    }
}
