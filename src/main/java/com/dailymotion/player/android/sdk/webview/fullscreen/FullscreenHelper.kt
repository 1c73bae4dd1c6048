/*
 * Rotates the activity in fullscreen by mapping each sensor reading to one of four orientations.
 * It requests an orientation only when it differs from the one the OrientationHelper holds. The
 * helper's enabled flag gates the whole step, and its activityRef names the activity to turn.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

/**
 * Follows the device rotation while fullscreen is on: when the device turns to another orientation,
 * the activity is turned with it.
 */
internal class FullscreenHelper(
    private val helper: OrientationHelper,
    context: Context
) : OrientationEventListener(context) {

    override fun onOrientationChanged(degrees: Int) {
        if (!helper.enabled || degrees == ORIENTATION_UNKNOWN) return
        // Quarter-circle bins centred on the axes: 90 gives REVERSE_LANDSCAPE, 180
        // REVERSE_PORTRAIT, 270 LANDSCAPE, and 10 or 350 PORTRAIT.
        val orientation = when (degrees) {
            in 45 until 135 -> FullscreenOrientation.REVERSE_LANDSCAPE
            in 135 until 225 -> FullscreenOrientation.REVERSE_PORTRAIT
            in 225 until 315 -> FullscreenOrientation.LANDSCAPE
            else -> FullscreenOrientation.PORTRAIT
        }
        // A device held still would otherwise re-request the same orientation on every sensor
        // tick.
        if (orientation == helper.currentOrientation) return
        helper.lastOrientation = helper.currentOrientation
        helper.currentOrientation = orientation
        // If the activity is gone, the helper's orientations still change but nothing is
        // requested.
        helper.activityRef.get()?.requestedOrientation = when (orientation) {
            FullscreenOrientation.PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            FullscreenOrientation.LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            FullscreenOrientation.REVERSE_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
            FullscreenOrientation.REVERSE_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
        }
    }
}
