package com.dailymotion.player.android.sdk

import android.content.Context
import android.webkit.WebView
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.cast.DailymotionCast
import com.dailymotion.player.android.sdk.cast.LogLevel
import com.dailymotion.player.android.sdk.listeners.AdListener
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.listeners.VideoListener
import com.dailymotion.player.android.sdk.webview.error.PlayerError

@com.dailymotion.player.android.sdk.utils.Keep
object Dailymotion {
    internal var watcherList: List<Any> = ArrayList()

    /**
     * One timeout policy is shared by every player the factory builds.
     */
    private val timeOutPolicy = com.dailymotion.player.android.sdk.timeout.DefaultTimeoutPolicy()
    private val playerViewFactory = PlayerTimeoutInitializer(timeOutPolicy)

    @com.dailymotion.player.android.sdk.utils.Keep
    interface PlayerSetupListener {
        /**
         * Player creation was successful
         */
        fun onPlayerSetupSuccess(playerView: PlayerView)

        /**
         * Player creation failed
         */
        fun onPlayerSetupFailed(error: PlayerError)
    }

    init {
        // Runs once, on first use of this object, and disables remote debugging for every WebView
        // in the process, not only the player's.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Creates a PlayerView instance for the given player id.
     *
     * @param context the context to be used to instantiate the PlayerView.
     * @param playerId Dailymotion player id.
     * @see PlayerView
     */
    fun createPlayer(
        context: Context,
        playerId: String,
        videoId: String? = null,
        playlistId: String? = null,
        playerParameters: PlayerParameters = PlayerParameters(),
        playerListener: PlayerListener? = null,
        videoListener: VideoListener? = null,
        adListener: AdListener? = null,
        playerSetupListener: PlayerSetupListener
    ) {
        // The outcome is reported only through playerSetupListener, since this function returns
        // nothing.
        playerViewFactory.initializePlayer(
            context,
            playerId,
            videoId,
            playlistId,
            playerParameters,
            playerListener,
            videoListener,
            adListener,
            playerSetupListener
        )
    }

    /**
     * Checks if the ads sdk is available.
     * Any method related to ads will not work if this method returns false.
     */
    fun isAdsSdkAvailable(): Boolean {
        // A missing ads dependency shows up as NoClassDefFoundError when DailymotionAds is first
        // touched. It is turned into a warning and false instead of a crash.
        return try {
            DailymotionAds.isAvailable()
        } catch (ex: NoClassDefFoundError) {
            e_2.a("Missing Dailymotion Ads sdk dependency! Please be sure to include it before invoking any method related to ads.", "dm_android_sdk")
            false
        }
    }

    /**
     * Checks if the cast sdk is available.
     * Any method related to cast will not work if this method returns false.
     */
    fun isCastSdkAvailable(): Boolean {
        // Same guard as for ads, applied to the optional cast dependency.
        return try {
            DailymotionCast.isAvailable()
        } catch (ex: NoClassDefFoundError) {
            e_2.a("Missing Dailymotion Cast sdk dependency! Please be sure to include it before invoking any method related to cast.", "dm_android_sdk")
            false
        }
    }

    /**
     * Set the log level.
     * @see LogLevel
     */
    fun setLogLevel(vararg levelArgs: LogLevel) {
        // Replaces the active levels rather than adding to them. Duplicates collapse, and calling
        // with no arguments leaves the set empty, which silences all logging.
        val levelSet = levelArgs.toSet()
        e_2.a.clear()
        e_2.a.addAll(levelSet)
    }

    /**
     * get SDK version name
     */
    fun version() = "2.0.0 (47)"
}
