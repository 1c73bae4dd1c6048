/*
 * Relays remote media client events to the cast controls. Media errors go to the controller's
 * callback, and status updates drive the loading indicator and the play/pause button. The other
 * events are only logged. The controls view is reached through the controller's weak reference, so
 * UI updates are skipped once that view is gone. The finish event needs both the idle player state
 * and a finished idle reason from the media status.
 */
package com.dailymotion.player.android.sdk.cast.controls

import com.dailymotion.player.android.sdk.cast.Logger
import com.google.android.gms.cast.MediaError
import com.google.android.gms.cast.framework.media.RemoteMediaClient

internal class RemoteMediaClientCallback(
    private val remoteMediaClient: RemoteMediaClient,
    private val callback: CastControlsHolder
) : RemoteMediaClient.Callback() {
    override fun onAdBreakStatusUpdated() {
        Logger.d("==> RemoteMediaClientCallback@${hashCode()} onAdBreakStatusUpdated")
    }

    override fun onMediaError(mediaError: MediaError) {
        val type = mediaError.type
        val detailedErrorCode = mediaError.detailedErrorCode

        Logger.e("RemoteMediaClientCallback@${hashCode()} onMediaError type=$type, detailedErrorCode=$detailedErrorCode")
        // The error is reported with whatever media the controller holds at this moment, not with
        // a media tied to the failed request.
        callback.controller.callback?.onMediaError(callback.controller.castMedia, type, detailedErrorCode)
    }

    override fun onMetadataUpdated() {
        Logger.d("==> RemoteMediaClientCallback@${hashCode()} onMetadataUpdated")
    }

    override fun onPreloadStatusUpdated() {
        Logger.d("==> RemoteMediaClientCallback@${hashCode()} onPreloadStatusUpdated")
    }

    override fun onQueueStatusUpdated() {
        Logger.d("==> RemoteMediaClientCallback@${hashCode()} onQueueStatusUpdated")
    }

    override fun onSendingRemoteMediaRequest() {
        Logger.d("==> RemoteMediaClientCallback@${hashCode()} onSendingRemoteMediaRequest")
    }

    override fun onStatusUpdated() {
        // 2: playing, 3: paused, 4 and 5: buffering or loading
        when (remoteMediaClient.playerState) {
            2 -> {
                callback.controller.controlsViewRef.get()?.hideLoading()
                callback.controller.controlsViewRef.get()?.showPauseButton()
            }
            3 -> {
                callback.controller.controlsViewRef.get()?.hideLoading()
                callback.controller.controlsViewRef.get()?.showPlayButton()
            }
            // This branch only shows the indicator; it is hidden again when a later update reports
            // playing or paused, and states 0 and 1 leave the view untouched.
            5, 4 -> callback.controller.controlsViewRef.get()?.showLoading()
        }

        // Idle because the media reached its end
        val mediaStatus = remoteMediaClient.mediaStatus
        // A null media status counts as not finished, so no finish event is sent.
        val idleReason = mediaStatus?.let { it.idleReason == 1 } ?: false
        val playerStateIdle = remoteMediaClient.playerState == 1
        // Checked on every status update, so onMediaCastFinished fires again for each update that
        // arrives while the receiver stays idle after finishing.
        if (idleReason && playerStateIdle) {
            callback.controller.controlsViewRef.get()?.showPlayButton()
            callback.controller.callback?.onMediaCastFinished()
        }
    }
}
