/*
 * Wraps the shared CastContext. It tracks the cast state to decide when a MediaRouteButton may be
 * shown, checks whether a given CastMedia is playing, and passes session start, ending and end on
 * to registered Listener objects. The transfer and session callbacks created here receive this
 * manager and call its notify and register methods. Construction registers every framework
 * callback, and destroy unregisters them.
 */
package com.dailymotion.player.android.sdk.cast

import android.content.Context
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import com.dailymotion.player.android.sdk.cast.utils.RuntimeMarker
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

@RuntimeMarker
class CastManager(context: Context) {

    /**
     * The Task result is read at once. Shutdown in finally lets queued work finish but accepts no
     * new tasks, so the thread ends even if reading the result throws.
     */
    internal val castContext = Executors.newSingleThreadExecutor().let { executor ->
        try {
            CastContext.getSharedInstance(context, executor).result
        } finally {
            executor.shutdown()
        }
    }
    private val callbackList: MutableList<Listener> = ArrayList()
    // Held weakly so that the button view is not retained
    private var castButtonRef: WeakReference<MediaRouteButton?> = WeakReference(null)
    private var canShowCastButton = false

    private val castListener = CastEventLogger(this)

    private val sessionTransferCallback = CastTransferCallback(this)

    private val sessionManagerListener = CastSessionListener(this)

    // Updates the button visibility whenever the cast state changes.
    private val castStateListener = CastStateListener { newState ->
        logCastState(newState)
        // The state is updated before configureButton runs, so a button waiting in castButtonRef
        // sees the new value.
        updateState(newState)
        castButtonRef.get()?.let {
            configureButton(it)
        }
    }

    /**
     * The initial state is read before the listener is added, so a button configured right after
     * construction already reflects device availability.
     */
    init {
        // Update state.
        updateState(castContext.castState)

        // Set listener to track the state.
        castContext.addCastStateListener(castStateListener)

        // Listen for session transfer.
        castContext.addSessionTransferCallback(sessionTransferCallback)

        // Listen for session events.
        castContext.sessionManager.addSessionManagerListener(sessionManagerListener, Session::class.java)
    }

    /**
     * Callers set this to the item they cast; a null value makes isCastingCastMedia false.
     */
    var currentCastMedia: CastMedia? = null

    /**
     * Destroy the cast manager.
     *
     * Call this method when you will no longer use the SDK
     */
    fun destroy() {
        callbackList.clear()

        // Remove session transfer listener
        castContext.removeSessionTransferCallback(sessionTransferCallback)

        // Remove session listener
        castContext.sessionManager.removeSessionManagerListener(sessionManagerListener, Session::class.java)

        // Remove cast listener
        unRegisterCastListener()

        // Remove cast state listener
        castContext.removeCastStateListener(castStateListener)
    }

    fun isCastingMedia(): Boolean {
        // True only when a session exists and its remote media client reports a media session; a
        // connected session with nothing loaded gives false.
        return castContext.sessionManager.currentCastSession?.remoteMediaClient?.hasMediaSession() == true
    }

    fun isCastSessionRunning(): Boolean {
        return castContext.sessionManager.currentCastSession != null
    }

    fun isPlayingCastMedia(castMedia: CastMedia): Boolean {
        return isCastingMedia() && isCastingCastMedia(castMedia)
    }

    fun isCastingCastMedia(castMedia: CastMedia): Boolean {
        // Matches by videoId alone, so items with the same id but a different title or start
        // position count as the same.
        return isCastingMedia() && currentCastMedia?.videoId == castMedia.videoId
    }

    fun addCastListener(listener: Listener) {
        callbackList.add(listener)
    }

    fun removeCastListener(listener: Listener) {
        callbackList.remove(listener)
    }

    fun configureButton(mediaRouteButton: MediaRouteButton) {
        // A showable button is made visible and forgotten. Otherwise it is held weakly, so
        // castStateListener can call this again once the state allows. This method never hides a
        // button.
        if (canShowCastButton) {
            mediaRouteButton.visibility = View.VISIBLE
            castButtonRef.clear()
        } else {
            castButtonRef = WeakReference(mediaRouteButton)
        }
    }

    private fun logCastState(castState: Int) {
        // Values 1 to 4 map to the names below; anything else is logged as UNKNOWN.
        val castStateText = if (castState == 1) {
            "NO_DEVICES_AVAILABLE"
        } else if (castState == 2) {
            "NOT_CONNECTED"
        } else if (castState == 3) {
            "CONNECTING"
        } else if (castState != 4) {
            "UNKNOWN"
        } else {
            "CONNECTED"
        }
        Logger.d("==> CastManager@${this.hashCode()} onCastStateChanged: $castStateText")
    }

    private fun updateState(castState: Int) {
        // Only NO_DEVICES_AVAILABLE or an unknown value gives false. For example, NOT_CONNECTED
        // still shows the button so the user can pick a device.
        canShowCastButton = (castState == CastState.CONNECTED || castState == CastState.CONNECTING || castState == CastState.NOT_CONNECTED)
    }

    internal fun notifyCastSessionEnded() {
        callbackList.forEach {
            it.onCastSessionEnded()
        }
    }

    internal fun notifyCastSessionEnding(position: Long? = null) {
        callbackList.forEach {
            it.onCastSessionEnding(position)
        }
    }

    internal fun notifyCastSessionStarted() {
        callbackList.forEach {
            it.onCastSessionStarted()
        }
    }

    internal fun registerCastListener() {
        // Does nothing when no cast session is current.
        castContext.sessionManager.currentCastSession?.addCastListener(castListener)
    }

    internal fun unRegisterCastListener() {
        castContext.sessionManager.currentCastSession?.removeCastListener(castListener)
    }

    @RuntimeMarker
    interface Listener {
        fun onCastSessionEnding(position: Long?)
        fun onCastSessionEnded()
        fun onCastSessionStarted()
    }
}
