package com.dailymotion.player.android.sdk.webview

import com.dailymotion.player.android.sdk.PlayerParameters
import com.dailymotion.player.android.sdk.chromecast.CastSession

/**
 * The settings a player web view is set up with.
 */
internal class WebViewConfig(val playerParameters: PlayerParameters, val castSession: CastSession)
