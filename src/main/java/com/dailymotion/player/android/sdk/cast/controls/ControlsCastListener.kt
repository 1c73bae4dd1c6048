/*
 * Forwards CastManager session events to a CastControlsViewController. A started session refreshes
 * the controls and loads the controller's media if it has any. An ending session passes the last
 * position on only when it is known. Each event is also reported to the controller's callback.
 */
package com.dailymotion.player.android.sdk.cast.controls

import com.dailymotion.player.android.sdk.cast.CastManager
import com.dailymotion.player.android.sdk.cast.Logger

internal class ControlsCastListener(private val controller: CastControlsViewController) : CastManager.Listener {

    override fun onCastSessionStarted() {
        Logger.d("==> onCastSessionStarted")
        // Runs only when media is set. The view is refreshed before the load starts, and the load
        // happens even when no view is attached.
        controller.castMedia?.let { media ->
            controller.updateControlsView()
            controller.startCast(media)
        }
        controller.callback?.onCastSessionStarted()
    }

    override fun onCastSessionEnding(position: Long?) {
        Logger.d("==> onCastSessionEnding $position")
        // A null position, meaning no session or client was found, skips onMediaCastEnding.
        position?.let {
            controller.callback?.onMediaCastEnding(it)
        }
    }

    override fun onCastSessionEnded() {
        Logger.d("==> onCastSessionEnded")
        controller.callback?.onCastSessionEnded()
    }
}
