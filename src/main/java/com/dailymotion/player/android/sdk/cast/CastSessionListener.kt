package com.dailymotion.player.android.sdk.cast

import a5.h_2
import com.google.android.gms.cast.framework.SessionManagerListener

/**
 * Bridges session lifecycle events to the manager. Only ended, ending and started change state;
 * the other events are just logged.
 */
internal class CastSessionListener(private val manager: CastManager) :  SessionManagerListener<h_2> {

    override fun onSessionEnded(session: h_2, errorCode: Int) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionEnded errorCode=$errorCode")
        // The media is cleared before unregistering and notifying, so anything reacting to the end
        // sees no media as cast.
        manager.currentCastMedia = null
        manager.unRegisterCastListener()
        manager.notifyCastSessionEnded()
    }

    override fun onSessionEnding(session: h_2) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionEnding")
        manager.currentCastMedia = null
        // A null anywhere in this chain gives a null position, and that null is still passed to
        // notifyCastSessionEnding.
        val position = manager.castContext.d().c()?.f()?.f()
        manager.notifyCastSessionEnding(position)
    }

    override fun onSessionResumeFailed(session: h_2, errorCode: Int) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionResumeFailed errorCode=$errorCode")
    }

    override fun onSessionResumed(session: h_2, wasSuspended: Boolean) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionResumed wasSuspended=$wasSuspended")
    }

    override fun onSessionResuming(session: h_2, sessionId: String) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionResuming sessionId=$sessionId")
    }

    override fun onSessionStartFailed(session: h_2, errorCode: Int) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionStartFailed errorCode=$errorCode")
    }

    override fun onSessionStarted(session: h_2, sessionId: String) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionStarted sessionId=$sessionId")
        // The cast listener is registered before listeners learn that the session started.
        manager.registerCastListener()
        manager.notifyCastSessionStarted()
    }

    override fun onSessionStarting(session: h_2) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionStarting")
    }

    override fun onSessionSuspended(session: h_2, reason: Int) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionSuspended reason=$reason")
    }
}
