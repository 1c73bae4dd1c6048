/*
 * Builds the media to cast from the player state and the fetched metadata, then wires the cast
 * controls to it and completes player setup. If a required field is missing, or the session has no
 * cast manager, it hands off to CastSession.unlockAndPrepareMedia and stops. Otherwise it stores
 * the media on the session and binds a controller to the controls view. Both the view and the
 * controller are reused when they already exist. It then installs a ChromecastEventHandler and
 * starts casting. Only after that does it unlock the session mutex and post
 * PlayerSetupSuccessCoroutine to the main thread.
 */
package com.dailymotion.player.android.sdk.chromecast

import android.content.Context
import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsViewController
import com.dailymotion.player.android.sdk.webview.CastEventSink
import com.dailymotion.player.android.sdk.webview.PlayerSetup
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CastMediaAttachCoroutine(
    private val castManager: CastSession,
    private val playerView: PlayerView,
    private val playerState: PlayerEvent.PlayerState,
    private val videoMetadata: CastMediaRequest,
    private val listener: PlayerSetup,
    private val sessionTag: String,
    private val eventSink: CastEventSink
) {
    suspend fun run() {
        // A null castManager skips media creation and goes straight to the failure path.
        val media = if (castManager.castManager != null) {
            val context = playerView.context
            val playerState = playerState
            val videoMetadata = videoMetadata

            createCastMedia(
                context,
                videoMetadata.mode,
                videoMetadata.mediaType,
                playerState.videoId,
                playerState.videoStreamUrl,
                playerState.videoTitle,
                playerState.videoOwnerScreenName,
                playerState.videoPosters,
                playerState.videoDuration
            )
        } else {
            null
        }

        if (media == null) {
            CastSession.unlockAndPrepareMedia(castManager, listener, "Could create CastMedia", sessionTag)
            // Returning here keeps everything below, including the mutex unlock, off the failure
            // path.
            return
        }

        // Stored before the controls are built; VideoMetadataFetchCoroutine compares this media's
        // video id to skip setting up the same video again.
        castManager.media = media

        val castControlsView = createCastControlsView(playerView, sessionTag)
        val castControlsViewController = createCastControlsViewController(castManager, castControlsView, media)
        // The callback is replaced before startCastIfNeeded, so load results from this start reach
        // the handler built for this session tag and media.
        castControlsViewController.callback = ChromecastEventHandler(sessionTag, eventSink, playerView, media, castManager)
        castControlsViewController.startCastIfNeeded()

        e_2.a("==> $sessionTag Preparing CastControlsView SUCCESS")

        // Unlocked only after the controller is bound and casting has started, so all of that
        // wiring runs while the mutex is held.
        castManager.mutex.unlock()

        e_2.a("==> $sessionTag Unlock mutex")

        // Launched and not awaited, so run returns before the success callback runs.
        CoroutineScope(Dispatchers.Main).launch {
            PlayerSetupSuccessCoroutine(listener, null).invokeSuspend(Unit)
        }
    }

    /**
     * Returns null after logging the first missing field, checked in this order: video id, stream
     * URL, title, owner name, duration. Posters are optional.
     */
    private fun createCastMedia(
        context: Context,
        mode: String?,
        mediaType: String,
        videoId: String?,
        videoStreamUrl: String?,
        videoTitle: String?,
        videoOwnerScreenName: String?,
        videoPosters: Map<Int, String>?,
        videoDuration: Double?
    ): CastMedia? {
        if (videoId == null) {
            e_2.b("Cast media video id is null")
            return null
        }

        if (videoStreamUrl == null) {
            e_2.b("Cast media url is null")
            return null
        }

        if (videoTitle == null) {
            e_2.b("Cast media video title is null")
            return null
        }

        if (videoOwnerScreenName == null) {
            e_2.b("Cast media channel name is null")
            return null
        }

        if (videoDuration == null) {
            e_2.b("Cast media video duration is null")
            return null
        }

        // Picks the smallest poster key strictly larger than the screen's shorter side; if no key
        // is larger, takes the last key in the map's iteration order. Example: on a 1080x2340
        // screen the target is 1080, so keys 240, 720, 1080, 1440 give 1440, while keys 240, 720,
        // 1080 give 1080 because it is the last key.
        val posterUrl = if (videoPosters != null && videoPosters.isNotEmpty()) {
            val deviceHeight = context.resources.displayMetrics.heightPixels
            val deviceWidth = context.resources.displayMetrics.widthPixels
            val imageTargetSize = minOf(deviceWidth, deviceHeight)

            val keys = videoPosters.keys.filter { it > imageTargetSize }
            if (keys.isNotEmpty()) {
                videoPosters[keys.min()]
            } else {
                videoPosters[videoPosters.keys.last()]
            }
        } else {
            null
        }

        // The fixed fallback image is used when there is no poster. The sixth argument is true
        // only when mode is exactly "live", and the seventh is false only for media type "audio".
        // The duration is truncated, so 12.9 becomes 12.
        return CastMedia(
            videoId,
            videoTitle,
            videoOwnerScreenName,
            posterUrl ?: "https://images.video-host.example/d/5000001ES-42h/120x120",
            videoStreamUrl,
            mode == "live",
            mediaType != "audio",
            videoDuration.toLong(),
            0
        )
    }

    /**
     * Returns the view already registered on playerView, or creates one through DependencyManager
     * and registers it, so later setups reuse the same view.
     */
    private fun createCastControlsView(playerView: PlayerView, sessionTag: String): CastControlsView {
        e_2.a("==> $sessionTag Preparing CastControlsView ...")

        val castControlsView = playerView.registeredCastControlsView
        if (castControlsView == null) {
            e_2.a("==> $sessionTag Creating new CastControlsView")
            val streamStatsView = DependencyManager.createCastControlsView(playerView.context)
            playerView.registerCastControlsView(streamStatsView)
            return streamStatsView
        }

        e_2.a("==> $sessionTag Re-using existing CastControlsView")
        return castControlsView
    }

    private fun createCastControlsViewController(
        castManager: CastSession,
        castControlsView: CastControlsView,
        media: CastMedia
    ): CastControlsViewController {
        // The controller is cached on the session: the first setup creates it, and later ones
        // reuse it with the new media.
        val controller = castManager.controlsViewController ?: DependencyManager.createCastControlsViewController(playerView.context).apply {
            castManager.controlsViewController = this
        }

        // Detaching from the same view before attaching means a reused controller, already bound
        // to this view, is attached afresh with the new media rather than twice.
        controller.detachFromControlsView(castControlsView)
        controller.attachToControlsView(castControlsView, media)

        return controller
    }
}
