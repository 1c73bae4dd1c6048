package com.dailymotion.player.android.sdk.tracker

import org.json.JSONObject

/**
 * An event of the SDK's telemetry: its name, the time it was made and the builder of its payload.
 */
internal open class TrackerEvent(
    val name: String,
    protected val builder: EventBuilder,
) {
    val timestamp = System.currentTimeMillis()

    open fun toJson(): JSONObject = builder.populate(name, timestamp).toJson()
}
