/*
 * Immutable description of one item to cast, with duration and start offset in seconds;
 * CastManager matches items by videoId.
 */
package com.dailymotion.player.android.sdk.cast

import com.dailymotion.player.android.sdk.cast.utils.RuntimeMarker

@RuntimeMarker
data class CastMedia(
    val videoId: String,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val streamUrl: String,
    val isLive: Boolean,
    val isVideo: Boolean,
    val durationSec: Long,
    val startPlayingAtPosSec: Long
)
