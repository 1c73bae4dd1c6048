package com.dailymotion.player.android.sdk.timeout

import android.os.Handler
import android.os.Looper

/**
 * Holds a main-looper [Handler] and a runnable that calls the given block when the timeout is reached.
 */
internal class TimeoutHandler(private val timeout: Int, private val timeOutReachedBlock: () -> Unit) {

    /**
     * Because the handler is bound to the main looper, anything it posts, including
     * timeoutRunnable, runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val timeoutRunnable = Runnable {
        timeOutReachedBlock.invoke()
    }

    fun start() {
        handler.postDelayed(timeoutRunnable, timeout * 1000L)
    }

    fun cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }
}
