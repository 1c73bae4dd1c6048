package com.dailymotion.player.android.sdk.ima

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.ads.ima.ImaManager
import com.dailymotion.player.android.sdk.webview.bridge.BridgeContext
import java.lang.ref.WeakReference

/**
 * État mutable de la session IMA.
 * Encapsule les références aux managers, aux vues et les drapeaux internes
 * (adContainerFront, playThenPause).
 */
class ImaSessionState(
    val enabled: Boolean,
    val imaManager: ImaManager,
    playerView: PlayerView,
    val playerCommandBridge: BridgeContext,
    val debugTag: String,
) {
    /**
     * Held weakly so the session does not keep the player view alive; get() may return null
     * afterwards.
     */
    var playerViewRef: WeakReference<PlayerView> = WeakReference(playerView)
    /**
     * Starts empty, so pauseAdContainer does nothing until a container is assigned.
     */
    var adContainerRef: WeakReference<AdContainerView> = WeakReference(null)

    /**
     * True between contentPauseRequested and contentResumeRequested.
     */
    var adContainerFront: Boolean = false

    /** Mémorise qu'une action playThenPause est en attente d'un événement ad. */
    var playThenPause: Boolean = false

    /** Callback à résoudre (true/false) lorsque l'action playThenPause se termine. */
    var playThenPauseCallback: ((Boolean) -> Unit)? = null

    /**
     * Pause conditionnelle du container publicitaire.
     * N'agit que si [adContainerFront] = true.
     */
    fun pauseAdContainer() {
        if (adContainerFront) {
            // If the container has been collected, get() returns null and nothing is paused.
            adContainerRef.get()?.pause()
        }
    }
}
