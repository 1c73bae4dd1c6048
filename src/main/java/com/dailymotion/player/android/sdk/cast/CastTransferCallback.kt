/*
 * Logs each Cast session transfer event with the manager's hash code and the transfer type (plus
 * the error code for a failure), and none of these callbacks changes the manager or any other
 * state.
 */
package com.dailymotion.player.android.sdk.cast

import com.google.android.gms.cast.framework.SessionTransferCallback
import com.google.android.gms.cast.SessionState

internal class CastTransferCallback(private val manager: CastManager) : SessionTransferCallback() {

    override fun onTransferred(transferType: Int, sessionState: SessionState) {
        Logger.d("==> CastManager@${manager.hashCode()} onTransferred transferType=$transferType")
    }

    override fun onTransferring(transferType: Int) {
        Logger.d("==> CastManager@${manager.hashCode()} onTransferring $transferType")
    }

    override fun onTransferFailed(transferType: Int, transferError: Int) {
        Logger.d("==> CastManager@${manager.hashCode()} onTransferFailed transferType=$transferType, reason=$transferError")
    }
}
