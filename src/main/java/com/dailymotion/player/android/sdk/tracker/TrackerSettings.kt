package com.dailymotion.player.android.sdk.tracker

/**
 * Where the telemetry events are posted.
 */
object TrackerSettings {
    @Volatile
    var url: String = "https://telemetry.video-host.example/track"
}
