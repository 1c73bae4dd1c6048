/*
 * Marks a successful web player init; only its event name differs.
 */
package com.dailymotion.player.android.sdk.tracker

internal class InitSuccessEvent(
    builder: EventBuilder,
) : TrackerEvent(
    name = "native_web_player_init_success",
    builder = builder,
)
