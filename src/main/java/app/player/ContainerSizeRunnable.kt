/*
 * Runs on a player view's message queue. It either reports the view's laid-out size to
 * `FullscreenManager` or runs that manager's WebView dimension detection again.
 */
package app.player

import com.dailymotion.player.android.sdk.PlayerView
import logging.AppLogger
import util.StringUtils

// Mode 0 reads the container's size; mode 1 retries the JavaScript detection.
class ContainerSizeRunnable : Runnable {
    val mode: Int
    val controller: FullscreenManager
    val playerView: PlayerView

    /**
     * Argument order alone picks the mode. Controller-first gives mode 1, which
     * `VideoDimensionCallback` posts as a delayed retry; view-first gives mode 0.
     */
    constructor(controller: FullscreenManager, playerView: PlayerView) {
        mode = 1
        this.controller = controller
        this.playerView = playerView
    }

    constructor(playerView: PlayerView, controller: FullscreenManager) {
        mode = 0
        this.playerView = playerView
        this.controller = controller
    }

    override fun run() {
        when (mode) {
            0 -> {
                val width = playerView.width
                val height = playerView.height
                // Width and height stay 0 until layout has run, which is why this check runs from
                // a posted task. A 1080x1920 container, for example, marks the video vertical.
                if (width > 0 && height > 0) {
                    AppLogger.info(
                        StringUtils.buildDimensionLog(
                            width,
                            height,
                            """DailymotionFullscreen: Using container dimensions - width=""",
                            ", height="
                        )
                    )
                    controller.setVideoDimensions(width, height)
                } else {
                    AppLogger.warning(
                        """DailymotionFullscreen: Container dimensions not available, using fallback"""
                    )
                    // The fallback is wider than it is tall, so `isVertical` becomes false and
                    // fullscreen goes to landscape.
                    controller.setVideoDimensions(1920, 1080)
                }
            }
            else -> controller.detectVideoDimensions(playerView)
        }
    }
}
