package com.dailymotion.player.android.sdk.webview.bridge

import android.content.Context
import android.webkit.WebView
import com.dailymotion.player.android.sdk.b_2
import com.dailymotion.player.android.sdk.webview.WebViewConfig

/**
 * Ties the web view to the SDK for the time of a setup; detach stops the page's current load.
 */
internal class BridgeHandler(
    val context: Context,
    val config: WebViewConfig,
    val uiThreadRunner: b_2,
    val debugTag: String
) {
    fun detach(webView: WebView?) {
        webView?.stopLoading()
    }
}
