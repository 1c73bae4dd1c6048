/*
 * Passes Cast session lifecycle events on to CastManager and logs each one with the manager's hash
 * code, so log lines from different managers can be told apart. When a session starts, it
 * registers the manager's cast listener and then notifies the manager. When a session is ending,
 * it clears the current media and reports the last stream position. When a session has ended, it
 * clears the media again, unregisters the listener and notifies the manager. The resume, suspend,
 * start-failure and starting callbacks only log.
 */
package com.dailymotion.player.android.sdk.cast

import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener

internal class CastSessionListener(private val manager: CastManager) :  SessionManagerListener<Session> {

    override fun onSessionEnded(session: Session, errorCode: Int) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionEnded errorCode=$errorCode")
        manager.currentCastMedia = null
        // Undoes the registration made in onSessionStarted.
        manager.unRegisterCastListener()
        manager.notifyCastSessionEnded()
    }

    override fun onSessionEnding(session: Session) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionEnding")
        manager.currentCastMedia = null
        // The position is read while the ending session still has its remote client. It is null
        // when there is no current session or client, and that null is passed on as is.
        val position = manager.castContext.sessionManager.currentCastSession?.remoteMediaClient?.approximateStreamPosition
        manager.notifyCastSessionEnding(position)
    }

    override fun onSessionResumeFailed(session: Session, errorCode: Int) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionResumeFailed errorCode=$errorCode")
    }

    override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionResumed wasSuspended=$wasSuspended")
    }

    override fun onSessionResuming(session: Session, sessionId: String) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionResuming sessionId=$sessionId")
    }

    override fun onSessionStartFailed(session: Session, errorCode: Int) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionStartFailed errorCode=$errorCode")
    }

    override fun onSessionStarted(session: Session, sessionId: String) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionStarted sessionId=$sessionId")
        manager.registerCastListener()
        manager.notifyCastSessionStarted()
    }

    override fun onSessionStarting(session: Session) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionStarting")
    }

    override fun onSessionSuspended(session: Session, reason: Int) {
        Logger.d("==> CastManager@${manager.hashCode()} onSessionSuspended reason=$reason")
    }
}
