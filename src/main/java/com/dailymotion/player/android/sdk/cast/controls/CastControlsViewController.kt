/*
 * Links a CastControlsView to the remote media client of the current Cast session, reached through
 * CastManager's cast context. attachToControlsView stores the media and a weak reference to the
 * view, routes the view's callback through CastControlsCallbackAdapter and refreshes the view.
 * startCast builds a load request and registers a client callback and a progress listener before
 * sending it. A ControlsCastListener is added to the manager at construction and relays session
 * events back here. castMedia and controlsViewRef are shared with these helper classes, and
 * destroy removes the listeners that were added.
 */
package com.dailymotion.player.android.sdk.cast.controls

import android.net.Uri
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.dailymotion.player.android.sdk.cast.CastManager
import com.dailymotion.player.android.sdk.cast.CastMedia
import com.dailymotion.player.android.sdk.cast.Logger
import com.dailymotion.player.android.sdk.cast.utils.RuntimeMarker
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.common.images.WebImage
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

@RuntimeMarker
class CastControlsViewController(
    internal val castManager: CastManager
) {

    @RuntimeMarker
    interface Callback {
        fun onMediaCastFinished()
        fun onMediaCastEnding(position: Long)
        fun onMediaError(media: CastMedia?, message: String?, code: Int?)
        fun onCastSessionStarted()
        fun onCastSessionEnded()
        fun onMediaAlreadyCasted()
        fun onCastLoadSuccess()
        fun onCastLoadFailure(message: String?, code: Int?)
    }

    companion object {
        /**
         * Interval in milliseconds passed to addProgressListener.
         */
        private const val PROGRESS_LISTENER_DELAY_MS = 500L
    }

    private val castContext = castManager.castContext
    /**
     * The view is held weakly so that this controller does not keep it alive. get returns null
     * once the view is gone or the reference is cleared.
     */
    internal var controlsViewRef: WeakReference<CastControlsView> = WeakReference(null)
    private val controlsViewCallback = CastControlsCallbackAdapter(this)
    private val castListener = ControlsCastListener(this)
    private var remoteMediaClientListener: RemoteMediaClientCallback? = null
    private var progressListener: WeakControlsProgressListener? = null
    /**
     * The client that the two listeners were put on, kept so that they are removed from that same
     * client later.
     */
    private var listenedClient: RemoteMediaClient? = null
    var callback: Callback? = null
    internal var castMedia: CastMedia? = null

    init {
        // Session events reach this controller from construction on, until destroy removes the
        // listener.
        castManager.addCastListener(castListener)
    }

    private fun currentRemoteMediaClient(): RemoteMediaClient? {
        return castContext.sessionManager.currentCastSession?.remoteMediaClient
    }

    /**
     * Called from both startCast and updateControlsView. The listeners from an earlier call are
     * removed first so that a client never holds two sets of them. If no client was recorded,
     * removal is attempted on the new one.
     */
    private fun listenToRemoteMediaClientUpdate(remoteMediaClient: RemoteMediaClient) {
        remoteMediaClientListener?.let {
            (listenedClient ?: remoteMediaClient).unregisterCallback(it)
        }
        progressListener?.let {
            (listenedClient ?: remoteMediaClient).removeProgressListener(it)
        }
        this.listenedClient = remoteMediaClient
        val remoteMediaClientListener =
            RemoteMediaClientCallback(
                remoteMediaClient,
                CastControlsHolder(this)
            )
        remoteMediaClient.registerCallback(remoteMediaClientListener)
        this.remoteMediaClientListener = remoteMediaClientListener

        // The listener gets the reference object held at this moment. Detach and destroy clear
        // that same object, but attach replaces it, so only a later call here passes the new one
        // on.
        val progressListener =
            WeakControlsProgressListener(
                controlsViewRef
            )
        remoteMediaClient.addProgressListener(progressListener, PROGRESS_LISTENER_DELAY_MS)
        this.progressListener = progressListener
    }

    internal fun pauseCast() {
        currentRemoteMediaClient()?.pause()
    }

    private fun resumeCast() {
        currentRemoteMediaClient()?.play()
    }

    internal fun seekCastTo(positionSec: Long) {
        val seekOptionsBuilder = MediaSeekOptions.Builder()
        // Converts seconds to the milliseconds the seek options take. For example, 90 becomes
        // 90000.
        seekOptionsBuilder.setPosition(TimeUnit.SECONDS.toMillis(positionSec))
        val seekOptions = seekOptionsBuilder.build()
        currentRemoteMediaClient()?.seek(seekOptions)
    }

    /**
     * Logs and returns without loading when there is no current session or no remote client.
     */
    internal fun startCast(media: CastMedia) {
        val session = castContext.sessionManager.currentCastSession
        if (session == null) {
            Logger.e("Cannot cast stream because no cast session is active.")
            return
        }

        val remoteMediaClient = session.remoteMediaClient
        if (remoteMediaClient == null) {
            Logger.e("Cannot cast stream because remoteMediaClient is null.")
            return
        }

        // Video media gets one metadata type and all other media gets another.
        val metadataType = if (media.isVideo) 1 else 3
        val movieMetadata = MediaMetadata(metadataType).apply {
            val title = media.title
            putString("com.google.android.gms.cast.metadata.TITLE", title)
            val subTitle = media.subTitle
            putString("com.google.android.gms.cast.metadata.SUBTITLE", subTitle)
            addImage(
                WebImage(Uri.parse(media.imageUrl), 0, 0)
            )
        }
        val streamType =
            if (media.isLive) MediaInfo.STREAM_TYPE_LIVE
            else MediaInfo.STREAM_TYPE_BUFFERED
        val builder = MediaInfo.Builder(media.streamUrl)
        builder.setStreamType(streamType)
        builder.setMetadata(movieMetadata)
        // Any negative durationSec other than -1 (unknown) throws IllegalArgumentException. A
        // positive one is scaled, e.g. 120 s becomes 120000 ms.
        val streamDuration = if (media.durationSec == -1L) -1L else media.durationSec * 1000
        if (streamDuration < 0L && streamDuration != -1L) {
            throw IllegalArgumentException("Invalid stream duration")
        }
        builder.setStreamDuration(streamDuration)
        val infoBuilder = builder.build()

        val loadRequestBuilder = MediaLoadRequestData.Builder()
        loadRequestBuilder.setMediaInfo(infoBuilder)
        // The start position is converted from seconds to milliseconds. For example, 30 becomes
        // 30000.
        loadRequestBuilder.setCurrentTime(media.startPlayingAtPosSec * 1000)
        loadRequestBuilder.setAutoplay(true)
        val loadRequestData = loadRequestBuilder.build()

        // The listeners are registered before the load is sent, so status updates caused by the
        // load can reach them.
        listenToRemoteMediaClientUpdate(remoteMediaClient)
        remoteMediaClient.load(loadRequestData)
            .setResultCallback(LoadMediaResultCallback(this, media))
    }

    /**
     * For media already being cast, playback restarts at 0 when the player state is 1 (idle) and resumes
     * otherwise. Other media loads at its own start position. With no client, mediaIdle is false
     * and resumeCast does nothing.
     */
    internal fun startOrResumeCast() {
        val media = castMedia ?: return
        val mediaIdle = currentRemoteMediaClient()?.mediaStatus?.playerState == 1
        if (castManager.isCastingCastMedia(media)) {
            if (mediaIdle) {
                startCast(media.copy(startPlayingAtPosSec = 0))
            } else {
                resumeCast()
            }
        } else {
            startCast(media)
        }
    }

    fun attachToControlsView(castControlsView: CastControlsView, castMedia: CastMedia) {
        // Media, reference and callback are all set before updateControlsView, which reads the
        // first two.
        this.castMedia = castMedia
        this.controlsViewRef = WeakReference(castControlsView)
        castControlsView.callback = controlsViewCallback
        updateControlsView()
    }

    /**
     * Removal goes through the client the listeners were put on. When there is none, both removals are skipped.
     */
    fun destroy() {
        this.callback = null
        this.castMedia = null
        this.controlsViewRef.clear()
        // Session events stop reaching ControlsCastListener from here on.
        castManager.removeCastListener(castListener)
        remoteMediaClientListener?.let { listener ->
            listenedClient?.unregisterCallback(listener)
        }
        progressListener?.let { listener ->
            listenedClient?.removeProgressListener(listener)
        }
    }

    /**
     * Only the view link is dropped here. The remote client listeners and the manager listener
     * stay registered until destroy.
     */
    fun detachFromControlsView(castControlsView: CastControlsView) {
        castControlsView.callback = null
        this.castMedia = null
        this.controlsViewRef.clear()
    }

    /**
     * Nothing happens without media or a running session. If other media is already being cast, it
     * is left alone and no callback fires. Only when nothing is casting is this media loaded.
     */
    fun startCastIfNeeded() {
        val media = castMedia ?: return
        if (castManager.isCastSessionRunning()) {
            if (castManager.isCastingMedia()) {
                if (castManager.isCastingCastMedia(media)) {
                    callback?.onMediaAlreadyCasted()
                }
            } else {
                startCast(media)
            }
        }
    }

    /**
     * The stored media is replaced even when no view is attached.
     */
    fun updateCastMediaPlayingPosition(castMedia: CastMedia) {
        this.castMedia = castMedia
        controlsViewRef.get()?.let { controlsView ->
            controlsView.updateProgress(
                progressPositionSec = castMedia.startPlayingAtPosSec.toInt(),
                durationSec = castMedia.durationSec.toInt()
            )
        }
    }

    /**
     * Does nothing unless both a view and media are present. showPlayButton is the negation of isPlaying
     * when this media is being cast, and true otherwise.
     */
    fun updateControlsView() {
        val controlsView = controlsViewRef.get()
        val media = castMedia
        if (controlsView != null && media != null) {
            val remoteMediaClient = currentRemoteMediaClient()
            val name = castContext?.sessionManager?.currentCastSession?.castDevice?.friendlyName
            var showPlayButton = true
            if (remoteMediaClient != null && castManager.isCastingCastMedia(media)) {
                listenToRemoteMediaClientUpdate(remoteMediaClient)
                showPlayButton = !remoteMediaClient.isPlaying
            }
            controlsView.initialize(media, name, showPlayButton)
        }
    }
}
