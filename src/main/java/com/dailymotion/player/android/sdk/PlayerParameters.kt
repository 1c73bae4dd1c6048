package com.dailymotion.player.android.sdk

/**
 * The public settings are fixed once constructed; only the internal app name and environment can
 * change afterwards.
 */
@com.dailymotion.player.android.sdk.utils.Keep
class PlayerParameters(
    /**
     * Player customizations.
     */
    val customConfig: Map<String, String>? = null,
    /**
     * Allows to set the scale mode that will be used at first when loading the player.
     *
     * @see ScaleMode
     */
    val scaleMode: ScaleMode = ScaleMode.Fit,
    /**
     * Set the player as muted
     */
    val mute: Boolean = false,
    /**
     * Set the playback start time of the video
     */
    val startTime: Long = 0,

    /**
     * Set the video to loop
     */
    val loop: Boolean = false,

    /**
     * Set the AAID (Advertising ID) recollection
     *
     * Default value: true
     */
    val allowAAID: Boolean = true,

    /**
     * Set the default fullscreen orientation for the player.
     *
     * Default value: landscape
     */
    val defaultFullscreenOrientation: Orientation = Orientation.Landscape,
) {
    /**
     * Custom application name
     */
    internal var customAppName: String? = null

    /**
     * Set the environment URL for the player.
     */
    internal var envUrl: d_2 = c_2.b
    /**
     * Each instance starts with its own empty map.
     */
    internal val queryStringParameterMap: Map<String, String> = mutableMapOf<String, String>()
}
