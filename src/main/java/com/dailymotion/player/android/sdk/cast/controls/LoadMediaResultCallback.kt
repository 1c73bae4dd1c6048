/*
 * Handles the result of a cast load request. On success it records the media as the cast manager's
 * current media and notifies the controller's callback. On failure it clears the current media and
 * passes on the media error's type and detailed code, each of which is null when the result
 * carries no media error.
 */
package com.dailymotion.player.android.sdk.cast.controls

import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.Logger
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback

internal class LoadMediaResultCallback(
    private val controller: CastControlsViewController,
    private val media: CastMedia
) : ResultCallback<RemoteMediaClient.MediaChannelResult> {
    override fun onResult(result: RemoteMediaClient.MediaChannelResult) {
        if (result.status.isSuccess) {
            controller.castManager.currentCastMedia = media
            controller.callback?.onCastLoadSuccess()

            Logger.d("==> CastControlsViewController@${controller.hashCode()} Casting CastMedia success.")

            return
        }

        controller.castManager.currentCastMedia = null

        val error = result.mediaError
        controller.callback?.onCastLoadFailure(error?.type, error?.detailedErrorCode)

        Logger.e("Error while trying to cast media: type=${error?.type}, detailedErrorCode=${error?.detailedErrorCode}")
    }
}
