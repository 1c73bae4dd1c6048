/*
 * Carries the mode and media type of a cast media request.
 */
package com.dailymotion.player.android.sdk.chromecast

internal class CastMediaRequest(videoId: String, val mode: String, val mediaType: String)
