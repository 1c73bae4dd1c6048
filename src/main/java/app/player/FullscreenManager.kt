/*
 * Moves a Dailymotion player container into and out of a fullscreen state on a `HostActivity`.
 * Dimension detection always ends in `setVideoDimensions`, whether it succeeds through
 * `VideoDimensionCallback` or falls back through `ContainerSizeRunnable` or the error path. That
 * call sets `isVertical`, which `enterFullscreen` later reads to pick portrait or landscape, so
 * detection must finish before entering fullscreen or the default false yields landscape.
 * `enterFullscreen` hides views and system bars, saves the requested orientation and the
 * container's parent, index and layout params, then reparents the container to the window's decor
 * view; `exitFullscreen` undoes each step from that saved state. `isFullscreen` turns a repeated
 * enter or exit into a no-op.
 */
package app.player

import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.FrameLayout
import android.view.WindowInsetsController
import app.piano.HostActivity
import com.dailymotion.player.android.sdk.PlayerView
import logging.AppLogger
import util.StringUtils

class FullscreenManager(
        val activity: HostActivity,
        val playerContainer: FrameLayout,
        val hiddenView: View?,
        val additionalViewsToHide: List<View>
) {
    var isFullscreen = false
    var isVertical = false
    var originalOrientation = -1
    var originalParent: ViewGroup? = null
    var originalLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * The value -1 means no slot was recorded, and `exitFullscreen` then appends the container
     * instead of inserting it.
     */
    var originalIndex: Int = -1
    var rootParent: ViewGroup? = null

    /**
     * This only records the orientation and logs it; no layout changes here. Height must strictly
     * exceed width, so 720x1280 is vertical while a square 1080x1080 counts as horizontal.
     */
    fun setVideoDimensions(width: Int, height: Int) {
        isVertical = height > width
        AppLogger.info(
                StringUtils.dimensionLogBuilder(
                        """DailymotionFullscreen: Video detected - width=""",
                        width,
                        ", height=",
                        height,
                        """, isVertical="""
                ).append(isVertical).toString()
        )
    }

    /**
     * Returns before any dimensions are known. The result arrives later through
     * `VideoDimensionCallback`, or through a posted `ContainerSizeRunnable` when the player
     * contains no `WebView`.
     */
    fun detectVideoDimensions(playerView: PlayerView) {
        val webView = findWebView(playerView)
        if (webView != null) {
            AppLogger.info(
                    """DailymotionFullscreen: ✅ WebView found, detecting video dimensions via JavaScript"""
            )
            // The script returns the first `video` element's intrinsic size as a JSON string. It
            // returns null when there is no video or its metadata is not loaded yet (`videoWidth`
            // is 0), and the callback treats null as "try again".
            val js =
                    """
                        (function() {
                            var video = document.querySelector('video');
                            if (video && video.videoWidth > 0 && video.videoHeight > 0) {
                                return JSON.stringify({
                                    width: video.videoWidth,
                                    height: video.videoHeight
                                });
                            }
                            return null;
                        })();
                    """.trimIndent()
            webView.evaluateJavascript(js, VideoDimensionCallback(this, playerView))
        } else {
            AppLogger.warning(
                    """DailymotionFullscreen: ⚠️ WebView not found in PlayerView, trying alternative detection"""
            )
            try {
                // Posting defers the size read until after pending layout. If posting throws, the
                // catch below falls back to the fixed landscape size.
                playerView.post(ContainerSizeRunnable(playerView, this))
            } catch (e: Exception) {
                AppLogger.error(
                        e,
                        """DailymotionFullscreen: Error detecting from container"""
                )
                setVideoDimensions(1920, 1080)
            }
        }
    }

    fun enterFullscreen(playerView: PlayerView?) {
        if (isFullscreen) {
            AppLogger.info(
                    """DailymotionFullscreen: Already in fullscreen, ignoring"""
            )
            return
        }
        if (isVertical) {
            AppLogger.info(
                    """DailymotionFullscreen: 📱 Entering fullscreen PORTRAIT (video vertical)"""
            )
        } else {
            AppLogger.info(
                    """DailymotionFullscreen: 📺 Entering fullscreen LANDSCAPE (video horizontal)"""
            )
        }
        // These params must be captured before `movePlayerToRoot`, which reattaches the container
        // with `MATCH_PARENT` params; `exitFullscreen` restores the saved ones.
        originalLayoutParams = playerContainer.layoutParams
        // Saving the requested orientation lets exit restore exactly what the activity had asked
        // for, including an unspecified value.
        originalOrientation = activity.getRequestedOrientation()
        AppLogger.info("DailymotionFullscreen: Original orientation = $originalOrientation")
        hiddenView?.visibility = View.GONE
        for (view in additionalViewsToHide) {
            view.visibility = View.GONE
        }
        val window = activity.getWindow()
        // On API 30 and later, `WindowInsetsController` hides the bars, and a swipe shows them
        // only briefly. Older versions get the equivalent effect from the immersive sticky flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = window.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.systemBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
        // Both branches reparent the player; they differ only in the requested orientation.
        if (isVertical) {
            AppLogger.info(
                    """DailymotionFullscreen: Setting orientation to PORTRAIT"""
            )
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            movePlayerToRoot()
        } else {
            AppLogger.info(
                    """DailymotionFullscreen: Setting orientation to SENSOR_LANDSCAPE"""
            )
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            movePlayerToRoot()
        }
        isFullscreen = true
        playerView?.notifyFullscreenChanged()
        AppLogger.info(
                """DailymotionFullscreen: ✅ Fullscreen mode activated"""
        )
    }

    /**
     * Returns at once unless `enterFullscreen` completed, so the saved state below is always from
     * the last enter.
     */
    fun exitFullscreen(playerView: PlayerView?) {
        if (!isFullscreen) return
        AppLogger.info("""DailymotionFullscreen: Exiting fullscreen""")
        hiddenView?.visibility = View.VISIBLE
        for (view in additionalViewsToHide) {
            view.visibility = View.VISIBLE
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = activity.window.insetsController
            if (controller != null) {
                controller.show(WindowInsets.Type.systemBars())
            }
        } else {
            // Setting 0 clears every flag that `enterFullscreen` set on older versions.
            @Suppress("DEPRECATION")
            activity.window.decorView.systemUiVisibility = 0
        }
        try {
            // The container must leave the decor view first, because adding a view that still has
            // a parent throws `IllegalStateException`.
            rootParent?.removeView(playerContainer)
            if (originalParent != null) {
                // `addView` accepts any index up to `childCount`, where it appends; larger indexes
                // would throw, so this check falls back to appending. For example, if the
                // container was child 1 of 3, the parent now has 2 children and it goes back in at
                // index 1. If the parent was emptied meanwhile, 1 exceeds 0 and the container is
                // appended.
                if (originalIndex >= 0 && originalIndex <= originalParent!!.childCount) {
                    originalParent!!.addView(playerContainer, originalIndex, originalLayoutParams)
                } else {
                    originalParent!!.addView(playerContainer, originalLayoutParams)
                }
            }
            AppLogger.info(
                    """DailymotionFullscreen: Player restored to original parent"""
            )
        } catch (e: Exception) {
            AppLogger.error(e, """Error restoring player to original parent""")
        }
        activity.setRequestedOrientation(originalOrientation)
        isFullscreen = false
        playerView?.notifyFullscreenChanged()
    }

    /**
     * Records the parent and index before removing, because `indexOfChild` returns -1 once the
     * view is detached. A container with no parent leaves `originalParent` null, and exit then
     * does not reattach it anywhere.
     */
    fun movePlayerToRoot() {
        try {
            originalParent = playerContainer.parent as? ViewGroup
            if (originalParent != null) {
                originalIndex = originalParent!!.indexOfChild(playerContainer)
                originalParent!!.removeView(playerContainer)
            }
            // The decor view is the window's top-level view, so the container with `MATCH_PARENT`
            // params covers the whole activity.
            rootParent = activity.window.decorView as? ViewGroup
            val params =
                    ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    )
            rootParent?.addView(playerContainer, params)
            AppLogger.info("""DailymotionFullscreen: Player moved to root view""")
        } catch (e: Exception) {
            AppLogger.error(e, """Error moving player to root view""")
        }
    }

    companion object {
        @JvmStatic
        fun findWebView(view: View?): WebView? {
            if (view is WebView) {
                return view
            }
            if (view is ViewGroup) {
                val group = view
                for (i in 0 until group.childCount) {
                    val child = group.getChildAt(i)
                    val webView = findWebView(child)
                    if (webView != null) {
                        return webView
                    }
                }
            }
            return null
        }
    }
}
