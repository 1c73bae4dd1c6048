/*
 * A closed set of events the page reports; only PlayerState carries data, which
 * PlayerStateListener receives together with its PlayerView.
 */
package com.dailymotion.player.android.sdk.webview.events

import com.dailymotion.player.android.sdk.utils.Keep

/**
 * Events that the player page reports.
 */
@Keep
sealed class PlayerEvent {
    /**
     * Every field may be null; videoPosters maps an Int key to one string per poster.
     */
    @Keep
    class PlayerState(
        val videoId: String?,
        val videoStreamUrl: String?,
        val videoTitle: String?,
        val videoOwnerScreenName: String?,
        val videoPosters: Map<Int, String>?,
        val videoDuration: Double?
    ) : PlayerEvent()

    @Keep
    class AdLoaded : PlayerEvent()

    @Keep
    class AdReadyToFetch : PlayerEvent()

    @Keep
    class AdEnd : PlayerEvent()

    @Keep
    class VideoChange : PlayerEvent()

    @Keep
    class PlaybackPermission : PlayerEvent()

    @Keep
    class PlaybackSpeedChange : PlayerEvent()
}
