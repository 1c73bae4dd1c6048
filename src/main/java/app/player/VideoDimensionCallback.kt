/*
 * Receives the dimension script's result from `FullscreenManager.detectVideoDimensions`, parses
 * width and height, and reports them through `setVideoDimensions`. A null result schedules another
 * detection, while unparsable text or any exception falls back to 1920x1080 (landscape).
 */
package app.player

import android.webkit.ValueCallback
import com.dailymotion.player.android.sdk.PlayerView
import logging.AppLogger

class VideoDimensionCallback(
    val controller: FullscreenManager,
    val playerView: PlayerView,
) : ValueCallback<String?> {
    override fun onReceiveValue(result: String?) {
        try {
            AppLogger.info("DailymotionFullscreen: JavaScript raw result: $result")
            // `evaluateJavascript` delivers the result JSON-encoded, so the script's null arrives
            // as the text "null".
            if (result != null && result != "null" && result != "\"null\"") {
                var cleaned = result.trim()
                // `JSON.stringify` produced a string, so the delivered text is a quoted JSON
                // string with escaped inner quotes. Stripping the outer quotes and then every
                // backslash turns "{\"width\":1280,\"height\":720}" into
                // {"width":1280,"height":720}.
                if (cleaned.length >= 2 && cleaned.startsWith("\"") && cleaned.endsWith("\"")) {
                    cleaned = cleaned.substring(1, cleaned.length - 1)
                }
                cleaned = cleaned.replace("\\", "")
                AppLogger.info("DailymotionFullscreen: Cleaned result: $cleaned")
                // Quotes around the key are optional, but no space may sit between the colon and
                // the digits. The capture group takes the digits, for example 1280.
                val widthMatch = Regex("\"?width\"?:(\\d+)").find(cleaned)
                val heightMatch = Regex("\"?height\"?:(\\d+)").find(cleaned)

                if (widthMatch != null && heightMatch != null) {
                    // A digit run too long for an `Int` throws `NumberFormatException`, which the
                    // catch below turns into the 1920x1080 fallback.
                    val width = widthMatch.groupValues[1].toInt()
                    val height = heightMatch.groupValues[1].toInt()
                    controller.setVideoDimensions(width, height)
                    val aspectRatio = width.toFloat() / height.toFloat()

                    // `isVertical` was set by `setVideoDimensions` just above. For example,
                    // 1280x720 logs horizontal with an aspect ratio of about 1.78.
                    if (controller.isVertical) {
                        AppLogger.info(
                            "DailymotionFullscreen: ✅ Video VERTICAL detectado - width=$width, height=$height, aspectRatio=$aspectRatio"
                        )
                    } else {
                        AppLogger.info(
                            "DailymotionFullscreen: ✅ Video HORIZONTAL detectado - width=$width, height=$height, aspectRatio=$aspectRatio"
                        )
                    }
                } else {
                    AppLogger.warning(
                        "DailymotionFullscreen: ⚠️ Could not parse video dimensions from result: $cleaned"
                    )
                    controller.setVideoDimensions(1920, 1080)
                }
            } else {
                AppLogger.warning(
                    "DailymotionFullscreen: ⚠️ Video element not ready yet or returned null, retrying..."
                )
                // The mode 1 runnable calls `detectVideoDimensions` again after 500 ms, so this
                // repeats for as long as the video stays unready. There is no attempt limit in
                // this code.
                playerView.postDelayed(ContainerSizeRunnable(controller, playerView), 500)
            }
        } catch (e: Exception) {
            AppLogger.error(e, "DailymotionFullscreen: ❌ Error parsing video dimensions")
            controller.setVideoDimensions(1920, 1080)
        }
    }
}
