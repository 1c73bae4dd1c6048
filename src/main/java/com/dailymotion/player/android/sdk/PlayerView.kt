/*
 * A FrameLayout whose only child is a container view holding the player web view, the ad container
 * and the cast controls, and which turns public playback calls into bridge events sent through the
 * web view's controller. Setup runs in PlayerInitCoroutine on the main dispatcher. Until
 * isPlayerWebViewReady becomes true, every command routed through tryToPerformCommand is dropped,
 * and after destroy() the destroyed flag keeps dropping them. Which layer shows depends on the
 * order of the container's children, and the register, ad and cast methods reorder them. Cast mode
 * blocks bringing the web view or ad container to the front.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.cast.DependencyManager
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.chromecast.CastListener
import com.dailymotion.player.android.sdk.chromecast.CastSession
import com.dailymotion.player.android.sdk.ima.ImaSessionState
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.tracker.TrackerSession
import com.dailymotion.player.android.sdk.utils.Keep
import com.dailymotion.player.android.sdk.webview.PlayerWebView
import com.dailymotion.player.android.sdk.webview.WebViewFactory
import com.dailymotion.player.android.sdk.webview.bridge.GetPlayerStateEvent
import com.dailymotion.player.android.sdk.webview.bridge.LoadContentEvent
import com.dailymotion.player.android.sdk.webview.bridge.LoopEvent
import com.dailymotion.player.android.sdk.webview.bridge.MediaAlreadyPlayingEvent
import com.dailymotion.player.android.sdk.webview.bridge.MuteEvent
import com.dailymotion.player.android.sdk.webview.bridge.PlayEvent2
import com.dailymotion.player.android.sdk.webview.bridge.SeekEvent
import com.dailymotion.player.android.sdk.webview.bridge.UnmuteEvent
import com.dailymotion.player.android.sdk.webview.bridge.UpdateEvent
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

@Keep
class PlayerView(context: Context) : FrameLayout(context) {
    /**
     * Replaced by registerContainerView, so the three getters below always read whichever
     * container is current rather than the one built here.
     */
    internal var containerView: a_2 = a_2(context)
    internal val playerWebView get() = containerView.playerWebView
    internal val adContainerView get() = containerView.adContainerView
    internal val registeredCastControlsView get() = containerView.castControlsView
    /**
     * Without the Cast SDK the session is still built, with a null manager and listener, so
     * castWrapper is never null; destroy() only touches it when the SDK is available.
     */
    internal val castWrapper: CastSession = if (Dailymotion.isCastSdkAvailable()) {
        val castManager = DependencyManager.createCastManager(context)
        CastSession(castManager, CastListener())
    } else {
        CastSession(null, null)
    }
    internal var tracker: TrackerSession? = null
    /**
     * Assigned only by registerAdContainerView once the ad container is attached; while null,
     * play, pause and setMute skip the ad layer.
     */
    private var imaWrapper: ImaSessionState? = null
    /**
     * Read by tryToPerformCommand, isInFullscreen and isMuted, and set back to false by destroy().
     */
    internal val isPlayerWebViewReady = AtomicBoolean(false)
    /**
     * Set once by destroy(), and nothing here resets it.
     */
    private val isPlayerDestroyed = AtomicBoolean(false)
    /**
     * Toggled only inside enterCastMode and exitCastMode, and checked before any layer is brought
     * to the front.
     */
    private val isInCastMode = AtomicBoolean(false)
    internal var videoId: String? = null
    internal var playerId: String? = null

    private var debugTag = hashCode().toString()
    internal val webViewFactory = WebViewFactory()

    init {
        // Both views are painted black so no other colour shows before the web view draws; the
        // container then fills this view.
        setBackgroundColor(Color.BLACK)
        containerView.setBackgroundColor(Color.BLACK)

        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(containerView, params)
    }

    internal fun isInFullscreen(): Boolean {
        // A controller that reports fullscreen still yields false while the player is not ready.
        return isPlayerWebViewReady.get() && playerWebView?.controller?.isFullscreen == true
    }

    internal fun isMuted(): Boolean {
        return isPlayerWebViewReady.get() && playerWebView?.controller?.isMuted == true
    }

    internal fun initialize(
        playerId: String,
        videoId: String? = null,
        playlistId: String? = null,
        playerParameters: PlayerParameters = PlayerParameters(),
        playerListener: PlayerListener? = null,
        videoListener: VideoListener? = null,
        adListener: AdListener? = null,
        playerSetupListener: Dailymotion.PlayerSetupListener
    ) {
        val initDebugTag = hashCode().toString()
        // The scope is created per call, and destroy() does not cancel it; initialize returns
        // before PlayerInitCoroutine.run() has finished.
        CoroutineScope(Dispatchers.Main).launch {
            PlayerInitCoroutine(
                this@PlayerView,
                playerId,
                videoId,
                initDebugTag,
                playlistId,
                playerParameters,
                playerListener,
                videoListener,
                adListener,
                playerSetupListener
            ).run()
        }
    }

    fun play() {
        tryToPerformCommand {
            // When the ad session is enabled, the ad container is brought forward and resumed
            // before the play event goes to the web view, so both layers receive the play request.
            imaWrapper?.apply {
                if (enabled && enabled) {
                    playerViewRef.get()?.bringAdContainerToFrontIfNeeded()
                    adContainerRef.get()?.resume()
                }
            }
            playerWebView?.controller?.eventSender?.send(PlayEvent2())
        }
    }

    fun pause() {
        tryToPerformCommand {
            // The ad container is paused first, then the web view receives
            // MediaAlreadyPlayingEvent, the same event destroy() sends.
            if (imaWrapper?.enabled == true) {
                imaWrapper?.pauseAdContainer()
            }
            playerWebView?.controller?.eventSender?.send(MediaAlreadyPlayingEvent())
        }
    }

    internal fun enterCastMode() {
        // A second call while already in cast mode returns at once, so the children are not
        // reordered twice.
        if (!Dailymotion.isCastSdkAvailable() || isInCastMode.get()) return
        tryToPerformCommand {
            val container = containerView

            registeredCastControlsView?.let { castControlsView ->
                // Bring cast controls view to front
                container.bringChildToFront(castControlsView)
            }

            // Removing and re-adding at index 0 makes the web view the first child, drawn beneath
            // the cast controls that were just moved to the top.
            playerWebView?.let { playerWebView ->
                // Send player to back
                container.removeView(playerWebView)
                container.addView(playerWebView, 0)
            }

            // The flag is set inside the block, so a command rejected because the player is not
            // ready or is destroyed leaves cast mode off.
            isInCastMode.set(true)
        }
    }

    internal fun exitCastMode() {
        if (!Dailymotion.isCastSdkAvailable() || !isInCastMode.get()) return
        e_2.a("==> [$debugTag] exitCastMode")
        tryToPerformCommand {
            val container = containerView

            // Only the web view is raised; the cast controls stay in the container behind it.
            playerWebView?.let { playerWebView ->
                // Bring player back to front
                container.bringChildToFront(playerWebView)
            }

            isInCastMode.set(false)
        }
    }

    fun setMute(mute: Boolean) {
        tryToPerformCommand {
            // The ad layer mirrors the mute state only while the ad session is enabled; the web
            // view always receives MuteEvent or UnmuteEvent.
            if (mute) {
                imaWrapper?.apply {
                    if (enabled && enabled) {
                        adContainerRef.get()?.mute()
                    }
                }
                playerWebView?.controller?.eventSender?.send(MuteEvent())
            } else {
                imaWrapper?.apply {
                    if (enabled && enabled) {
                        adContainerRef.get()?.unMute()
                    }
                }
                playerWebView?.controller?.eventSender?.send(UnmuteEvent())
            }
        }
    }

    fun shouldLoop(loop: Boolean) {
        tryToPerformCommand {
            playerWebView?.controller?.eventSender?.send(LoopEvent(loop))
        }
    }

    /**
     * Unlike the event-based commands, speed, quality, subtitles, scale mode and custom config are
     * delegated to PlayerWebView methods.
     */
    fun setPlaybackSpeed(playbackSpeed: Double) {
        tryToPerformCommand {
            playerWebView?.setPlaybackSpeed(playbackSpeed)
        }
    }

    fun seekTo(wantedTimeInSeconds: Long) {
        tryToPerformCommand {
            playerWebView?.controller?.eventSender?.send(SeekEvent(wantedTimeInSeconds))
        }
    }

    fun setQuality(wantedQuality: String) {
        tryToPerformCommand {
            playerWebView?.setQuality(wantedQuality)
        }
    }

    fun setSubtitles(wantedSubtitle: String) {
        tryToPerformCommand {
            playerWebView?.setSubtitles(wantedSubtitle)
        }
    }

    fun setScaleMode(wantedScaleMode: String) {
        tryToPerformCommand {
            playerWebView?.setScaleMode(wantedScaleMode)
        }
    }

    fun setCustomConfig(customConfig: Map<String, String>) {
        tryToPerformCommand {
            playerWebView?.setCustomConfig(customConfig)
        }
    }

    fun setFullscreen(
        fullscreen: Boolean,
        orientation: Orientation = Orientation.Landscape
    ) {
        tryToPerformCommand {
            val currentWebView = playerWebView
            // Nothing happens when the requested state equals the current one; for example,
            // setFullscreen(true) while already fullscreen leaves FullscreenState.orientation
            // unchanged.
            if (currentWebView != null && currentWebView.controller.isFullscreen != fullscreen) {
                // FullscreenState is reached by its type name, so this orientation is shared by
                // every PlayerView, not kept per instance.
                FullscreenState.orientation = orientation
                playerWebView?.controller?.triggerFullscreenRequestedEvent()
            }
        }
    }

    fun loadContent(videoId: String? = null, playlistId: String? = null, startAt: Long? = null) {
        tryToPerformCommand {
            playerWebView?.controller?.eventSender?.send(LoadContentEvent(videoId, playlistId, startAt))
        }
    }

    fun getState(callback: PlayerStateCallback) {
        tryToPerformCommand {
            playerWebView?.let { playerWebView ->
                val callbackForwarder = f_2(callback)
                playerWebView.controller.stateListener = callbackForwarder
                playerWebView.controller.eventSender.send(GetPlayerStateEvent())
            }
        }
    }

    fun notifyFullscreenChanged() {
        tryToPerformCommand {
            playerWebView?.controller?.apply {
                // Invert current value
                isFullscreen = !isFullscreen
                eventSender.send(UpdateEvent())
            }
        }
    }

    @Keep
    interface PlayerStateCallback {
        fun onPlayerStateReceived(playerView: PlayerView, state: PlayerEvent.PlayerState)
    }

    // ================= WebView communication ================= //

    internal fun registerContainerView(containerView: a_2) {
        // A view may have only one parent, so the container is detached from any ViewGroup parent
        // before it is added here. A non-ViewGroup parent leaves everything unchanged.
        val parentView = containerView.parent

        if (parentView == null) {
            // This drops the previous container, including the one created in init.
            this.removeAllViews()
            addView(containerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            this.containerView = containerView
        } else if (parentView is ViewGroup) {
            parentView.removeView(containerView)
            this.removeAllViews()
            addView(containerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            this.containerView = containerView
        }
    }

    internal fun registerPlayerWebView(playerWebView: PlayerWebView) {
        containerView.registerPlayerWebView(playerWebView)
    }

    /**
     * Index 0 places the ad container behind the other children; imaWrapper is stored only when
     * the attach succeeds.
     */
    internal fun registerAdContainerView(adContainerView: AdContainerView, imaWrapper: ImaSessionState) {
        val container = containerView
        val parentView = adContainerView.parent

        if (parentView == null) {
            container.addView(adContainerView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            container.adContainerView = adContainerView
        } else if (parentView is ViewGroup) {
            parentView.removeView(adContainerView)
            container.addView(adContainerView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            container.adContainerView = adContainerView
        } else {
            // Parent cannot release the view: nothing is registered
            return
        }
        this.imaWrapper = imaWrapper
    }

    internal fun registerCastControlsView(castControlsView: CastControlsView) {
        containerView.registerCastControlsView(castControlsView)
        // Raising the web view right after registration keeps the new cast controls hidden behind
        // the player until cast mode raises them.
        containerView.bringPlayerWebViewToFront()
    }

    internal fun bringPlayerWebViewToFront() {
        e_2.a("==> [$debugTag] bringPlayerWebViewToFront")
        // Refused in cast mode so the cast controls stay on top.
        if (isInCastMode.get()) {
            e_2.a(
                "Tried to bring player to front while in cast mode.",
                "dm_android_sdk"
            )
            return
        }

        containerView.bringPlayerWebViewToFront()
    }

    internal fun bringAdContainerToFront() {
        e_2.a("==> [$debugTag] bringAdContainerToFront")
        if (isInCastMode.get()) {
            e_2.a(
                "Tried to bring ad player to front while in cast mode.",
                "dm_android_sdk"
            )
            return
        }
        // After the ad container is raised, the web view is moved to index 0. With children [web,
        // ad, cast] this gives [web, cast, ad].
        containerView.bringAdContainerToFront()

        val container = containerView
        container.playerWebView?.let { playerWebView ->
            // Send player to back
            container.removeView(playerWebView)
            container.addView(playerWebView, 0)
        }
    }

    fun bringAdContainerToFrontIfNeeded() {
        // The last child is drawn on top. With no children, as after destroy(), there is no last
        // child to compare. It is not gated by tryToPerformCommand.
        if (containerView.children.lastOrNull() != adContainerView) {
            // For example, children [ad, web] end with the web view, so the ad container is
            // raised; when both the last child and adContainerView are null they compare equal and
            // nothing moves.
            containerView.bringAdContainerToFront()
        }
    }

    internal fun bringCastControlsViewToFront() {
        containerView.bringCastControlsViewToFront()
    }

    internal fun triggerFullscreenRequestedEvent() {
        tryToPerformCommand {
            playerWebView?.controller?.triggerFullscreenRequestedEvent()
        }
    }

    /**
     * Custom config is applied only when non-null, while mute or unmute, scale mode and loop are
     * always sent, so every call resets those three to the given parameters.
     */
    fun updateParams(playerParameters: PlayerParameters) {
        tryToPerformCommand {
            playerWebView?.apply {
                playerParameters.customConfig?.let {
                    setCustomConfig(it)
                }
                if (playerParameters.mute) {
                    controller.eventSender.send(MuteEvent())
                } else {
                    controller.eventSender.send(UnmuteEvent())
                }
                setScaleMode(playerParameters.scaleMode.stringValue)
                val shouldLoop = playerParameters.loop
                controller.eventSender.send(LoopEvent(shouldLoop))
            }
        }
    }

    internal fun tryToPerformCommand(block: () -> Unit) {
        // Checked before readiness because destroy() also clears the ready flag. The block runs
        // synchronously on the caller's thread.
        if (isPlayerDestroyed.get()) {
            e_2.a(
                "Tried to perform command with a destroyed player. Ignoring command.",
                "dm_android_sdk"
            )
            return
        }
        if (!isPlayerWebViewReady.get()) {
            e_2.a(
                "Tried to perform command before player is ready. Ignoring command.",
                "dm_android_sdk"
            )
            return
        }

        block()
    }

    fun destroy() {
        // Without a web view this whole branch is skipped, so the ready and destroyed flags stay
        // as they were and only the cast and tracker cleanup below runs.
        playerWebView?.let { playerWebView ->
            e_2.a("[$debugTag] Destroying PlayerView ...")

            playerWebView.apply {

                // These events are sent while the bridge is still attached; after detach the web
                // view could not receive them.
                controller.eventSender.send(MuteEvent())
                controller.eventSender.send(MediaAlreadyPlayingEvent())

                controller.bridgeHandler.detach(controller.webView)

                // An empty WeakReference replaces the listener reference rather than null, so
                // readers of listenerRef still get a reference object.
                controller.eventSender.listenerRef = WeakReference(null)
                controller.castSession?.apply {
                    media = null
                    controlsViewController?.destroy()
                }
                controller.castSession = null
                controller.playerListener = null
                controller.videoListener = null
                controller.adListener = null
                controller.webView = null
                controller.setupListener = null
                controller.customConfig = null
                controller.playerParameters = null
                controller.playerIdRef = null

                // The page is blanked and the container emptied before WebView.destroy(), so the
                // web view is out of the view hierarchy when it is destroyed.
                loadUrl("about:blank")

                containerView.removeAllViews()
                containerView.playerWebView = null
                containerView.adContainerView = null

                destroy()
            }

            // With ready false and destroyed true, every later command through tryToPerformCommand
            // is rejected.
            isPlayerWebViewReady.set(false)

            this.isPlayerDestroyed.set(true)

            e_2.a("[$debugTag] Destroyed PlayerView SUCCESS")
        }
        // This runs whether or not a web view existed, clearing the cast media and controls.
        if (Dailymotion.isCastSdkAvailable()) {
            castWrapper.apply {
                media = null
                controlsViewController?.destroy()
            }
        }
        // The tracker keeps its session, but its queued events are cleared.
        tracker?.apply {
            events.clear()
        }
    }
}
