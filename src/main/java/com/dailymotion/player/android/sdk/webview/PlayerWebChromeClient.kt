package com.dailymotion.player.android.sdk.webview

import android.webkit.WebChromeClient

/**
 * The player web view's chrome client; it keeps the platform's behaviour.
 */
internal class PlayerWebChromeClient : WebChromeClient()
