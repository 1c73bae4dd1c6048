/*
 * Holds the orientation state that the fullscreen dialog seeds and passes enable and disable calls
 * to a FullscreenHelper built on the application context.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

internal class OrientationHelper(
    activity: FragmentActivity
) {
    val orientationListener: FullscreenHelper = FullscreenHelper(
        this,
        activity.applicationContext
    )
    /**
     * A weak reference, so this helper does not keep the activity alive.
     */
    val activityRef = WeakReference(activity)
    var enabled = true
    var currentOrientation = FullscreenOrientation.LANDSCAPE
    var lastOrientation = currentOrientation

    fun enable() {
        orientationListener.enable()
    }

    fun disable() {
        orientationListener.disable()
        enabled = false
    }
}
