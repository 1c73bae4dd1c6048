package com.dailymotion.player.android.sdk.chromecast

import com.dailymotion.player.android.sdk.cast.CastManager
import com.dailymotion.player.android.sdk.e_2

/**
 * The cast session callback a player's [CastSession] keeps; it logs the session changes.
 */
internal class CastListener : CastManager.Listener {
    override fun onCastSessionEnding(position: Long?) {
        e_2.a("==> onCastSessionEnding $position")
    }

    override fun onCastSessionEnded() {
        e_2.a("==> onCastSessionEnded")
    }

    override fun onCastSessionStarted() {
        e_2.a("==> onCastSessionStarted")
    }
}
