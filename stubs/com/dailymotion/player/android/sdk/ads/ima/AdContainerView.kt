// Stand-in for the Dailymotion ads module's AdContainerView (not served): the view the IMA ads play
// in; its controls do nothing, since no ad plays without the module.
package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.widget.FrameLayout

open class AdContainerView(context: Context) : FrameLayout(context) {
    fun resume() {}
    fun pause() {}
    fun mute() {}
    fun unMute() {}
    fun resizeVideoView() {}
    fun showExitFullscreenButton() {}
    fun showEnterFullscreenButton() {}
}
