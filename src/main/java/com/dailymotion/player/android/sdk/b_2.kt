/*
 * a() queues a block on the main looper's Handler. The companion's b() runs its block at once on
 * the calling thread.
 */
package com.dailymotion.player.android.sdk

import android.os.Handler
import android.os.Looper

class b_2 {
    val a = Handler(Looper.getMainLooper())

    fun a(block: () -> Unit) {
        a.post { block() }
    }

    companion object {
        /** Runs a block queued by a(). */
        @JvmStatic
        fun b(block: Function0<Unit>) {
            block()
        }
    }
}
