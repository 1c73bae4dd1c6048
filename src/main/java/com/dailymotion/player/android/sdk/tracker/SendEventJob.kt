package com.dailymotion.player.android.sdk.tracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SendEventJob takes the session and event and sends the event, notifying the
 * session's observers before and after the request. The request runs on the IO dispatcher.
 */
internal class SendEventJob(
    private val session: TrackerSession,
    private val event: TrackerEvent,
) {

    /**
     * Every observer gets one start and one result call, in list order, even when the request
     * throws.
     */
    suspend fun send() {
        // notify start
        session.events.forEach { observer ->
            notifyStart(session, event, observer)
        }

        // send
        val errorInfo = try {
            // The block's result is the error: null means success and an ErrorInfo means failure,
            // which notifyResult relies on.
            ResponseHolder().run {
                val coroutine = SendEventCoroutine(this, event.toJson(), event.name)
                // Only the request runs on the IO dispatcher; observers are notified on the
                // caller's context.
                withContext(Dispatchers.IO, coroutine)
                // response == null ? success : error
            }
        } catch (e: Exception) {
            // catch so that all observers are still notified
            ErrorInfo(e.localizedMessage)
        }

        // notify result
        session.events.forEach { observer ->
            notifyResult(errorInfo, session, event, observer)
        }
    }

    private companion object {
        fun notifyStart(
            session: TrackerSession,
            event: TrackerEvent,
            observer: TrackerObserver,
        ) {
            observer.onEventSendStart(
                playerViewId = session.playerViewId,
                event = event,
            )
        }

        fun notifyResult(
            errorInfo: ErrorInfo?,
            session: TrackerSession,
            event: TrackerEvent,
            observer: TrackerObserver,
        ) {
            // A null errorInfo is the only success signal. Failures from a caught exception carry
            // no code, so they read "code=null".
            if (errorInfo == null) {
                observer.onEventSendSuccess(
                    playerViewId = session.playerViewId,
                    event = event,
                )
            } else {
                observer.onEventSendFailure(
                    playerViewId = session.playerViewId,
                    event = event,
                    errorReason = "code=${errorInfo.errorCode}, message=${errorInfo.message}",
                )
            }
        }
    }
}
