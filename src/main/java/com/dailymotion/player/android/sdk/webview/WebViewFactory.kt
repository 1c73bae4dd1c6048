package com.dailymotion.player.android.sdk.webview

/**
 * Kept by each PlayerView; the player web view itself is built in PlayerInitCoroutine.
 */
internal class WebViewFactory
