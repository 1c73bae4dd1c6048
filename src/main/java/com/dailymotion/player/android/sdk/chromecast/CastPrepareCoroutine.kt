/*
 * Starts cast media preparation under the cast session's mutex. If the cast SDK is missing, it
 * hands off to CastSession.unlockAndPrepareMedia with a reason and stops; otherwise it runs
 * RetrieveStateCoroutine on the main dispatcher.
 */
package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.webview.CastEventSink
import com.dailymotion.player.android.sdk.webview.PlayerSetup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun prepareCast(
    controller: CastSession,
    setupState: PlayerSetup,
    eventSink: CastEventSink,
    tag: String
) {
    e_2.a("==> $tag Mutex is locked? ${controller.mutex.isLocked}")
    // lock() suspends until the mutex is free, so concurrent prepare calls proceed one at a time;
    // this function never calls unlock itself.
    controller.mutex.lock()
    if (!Dailymotion.isCastSdkAvailable()) {
        CastSession.unlockAndPrepareMedia(controller, setupState, "Missing dailymotion cast sdk", tag)
        return
    }
    withContext(Dispatchers.Main) {
        RetrieveStateCoroutine(controller, setupState, eventSink, tag, null).invokeSuspend(Unit)
    }
}
