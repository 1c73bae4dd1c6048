package com.dailymotion.player.android.sdk.webview.fullscreen

/**
 * The four screen orientations of fullscreen mode.
 */
internal enum class FullscreenOrientation {
    PORTRAIT, LANDSCAPE, REVERSE_PORTRAIT, REVERSE_LANDSCAPE
}
