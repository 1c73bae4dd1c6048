/*
 * Receives events from the receiver side of the current cast session and turns each one into a
 * debug message: metadata, status and device-name changes, disconnection, volume, active input and
 * standby state. CastManager creates one instance and attaches it to the current cast session
 * through registerCastListener, then detaches it through unRegisterCastListener.
 */
package com.dailymotion.player.android.sdk.cast

import com.google.android.gms.cast.ApplicationMetadata
import com.google.android.gms.cast.Cast

/**
 * The manager is read only for its hash code, which starts each message so that output from
 * different manager instances can be told apart.
 */
class CastEventLogger(val manager: CastManager) : Cast.Listener() {
    override fun onApplicationMetadataChanged(metadata: ApplicationMetadata?) {
        super.onApplicationMetadataChanged(metadata)
        Logger.d("==> CastManager@${manager.hashCode()} onApplicationMetadataChanged")
    }

    override fun onApplicationDisconnected(statusCode: Int) {
        super.onApplicationDisconnected(statusCode)
        Logger.d("==> CastManager@${manager.hashCode()} onApplicationDisconnected $statusCode")
    }

    override fun onApplicationStatusChanged() {
        super.onApplicationStatusChanged()
        Logger.d("==> CastManager@${manager.hashCode()} onApplicationStatusChanged")
    }

    override fun onVolumeChanged() {
        Logger.d("==> CastManager@${manager.hashCode()} onVolumeChanged")
    }

    override fun onActiveInputStateChanged(activeInputState: Int) {
        super.onActiveInputStateChanged(activeInputState)
        Logger.d("==> CastManager@${manager.hashCode()} onActiveInputStateChanged $activeInputState")
    }

    override fun onStandbyStateChanged(standbyState: Int) {
        super.onStandbyStateChanged(standbyState)
        Logger.d("==> CastManager@${manager.hashCode()} onStandbyStateChanged $standbyState")
    }

    override fun onDeviceNameChanged() {
        super.onDeviceNameChanged()
        Logger.d("==> CastManager@${manager.hashCode()} onDeviceNameChanged")
    }
}
