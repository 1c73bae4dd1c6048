package com.dailymotion.player.android.sdk.listeners

import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.utils.Keep

/**
 * Add a VideoListener if you'd like to know more about the video events
 * @see [addVideoListener][com.dailymotion.player.android.sdk.PlayerView.addVideoListener]
 * @see PlayerView
 */
@Keep
@Suppress("EmptyFunctionBlock")
interface VideoListener {
    /**
     * Called when the video starts
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onVideoStart(playerView: PlayerView) {}

    /**
     * Called when the video stops playing
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onVideoEnd(playerView: PlayerView) {}

    /**
     * Called when the video pauses
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onVideoPause(playerView: PlayerView) {}

    /**
     * Called when the video is set to play
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onVideoPlay(playerView: PlayerView) {}

    /**
     * Called when the video starts playing (seeking ended, buffering ended)
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onVideoPlaying(playerView: PlayerView) {}

    /**
     * Called when the video is waiting (seeking started, buffering started)
     * @param playerView: PlayerView, object that triggers the event
     */
    fun onVideoBuffering(playerView: PlayerView) {}

    /**
     * Called when the video has seeked to a different time in the video
     * @param playerView: PlayerView, object that triggers the event
     * @param seek: Long, the seek point in seconds
     */
    fun onVideoSeekStart(playerView: PlayerView, seek: Long) {}

    /**
     * Called when the seeking has ended
     * @param playerView: PlayerView, object that triggers the event
     * @param seek: Long, the seek point in seconds
     */
    fun onVideoSeekEnd(playerView: PlayerView, seek: Long) {}

    /**
     * As the video is playing, this is called to notify with the current time of the video
     * @param playerEvent: PlayerView, object that triggers the event
     * @param progress: Long, the time the video is at in seconds
     */
    fun onVideoProgress(playerEvent: PlayerView, progress: Long) {}

    /**
     * As the video is playing, this is called to notify with the current time of the video
     * @param playerView: PlayerView, object that triggers the event
     * @param time: Long, current time of the video in second
     */
    fun onVideoTimeChange(playerView: PlayerView, time: Long) {}

    /**
     * Called when the video duration is available
     * @param playerEvent: PlayerView, object that triggers the event
     * @param time: Long, the duration of the video in seconds
     */
    fun onVideoDurationChange(playerEvent: PlayerView, time: Long) {}

    /**
     * Called when the video quality becomes available or changes
     * @param playerView: PlayerView, object that triggers the event
     * @param qualityList: List<String>, the list of available qualities
     */
    fun onVideoQualitiesReady(playerView: PlayerView, qualityList: List<String>) {}

    /**
     * Called when the video quality has changed
     * @param playerView: PlayerView, object that triggers the event
     * @param quality: String, the current video quality
     */
    fun onVideoQualityChange(playerView: PlayerView, quality: String) {}

    /**
     * Called when the subtitle list becomes available
     * @param playerView: PlayerView, object that triggers the event
     * @param subtitleList: List<String>, the list of the subtitle codes
     */
    fun onVideoSubtitlesReady(playerView: PlayerView, subtitleList: List<String>) {}

    /**
     * Called when the subtitle changes
     * @param playerView: PlayerView, object that triggers the event
     * @param subtitle: String, the language of the subtitle
     */
    fun onVideoSubtitlesChange(playerView: PlayerView, subtitle: String) {}
}
