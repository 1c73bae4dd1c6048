/*
 * Reports a failed web player init by populating the shared builder and then adding an error
 * object under the payload's extra section.
 */
package com.dailymotion.player.android.sdk.tracker

import org.json.JSONObject

internal class InitErrorEvent(
    private val code: String?,
    private val reason: String?,
    private val description: String?,
    builder: EventBuilder,
) : TrackerEvent(
    name = "native_web_player_init_error",
    builder = builder,
) {
    override fun toJson(): JSONObject = builder.populate(name, timestamp).run {
        with(payload.getJSONObject("extra")) {
            put(
                "error",
                JSONObject().apply {
                    // putOpt skips null values, so a missing code, reason or description is left
                    // out rather than written as null.
                    putOpt("code", code)
                    putOpt("reason", reason)
                    putOpt("description", description)
                },
            )
        }
        toJson()
    }
}
