/*
 * Marks the start of web player init; only its event name differs.
 */
package com.dailymotion.player.android.sdk.tracker

internal class InitStartEvent(
    builder: EventBuilder,
) : TrackerEvent(
    name = "native_web_player_init_start",
    builder = builder,
)
