package com.dailymotion.player.android.sdk.webview.bridge

import android.content.Context
import android.webkit.WebView
import com.dailymotion.player.android.sdk.b_2
import com.dailymotion.player.android.sdk.webview.CastEventSink
import com.dailymotion.player.android.sdk.webview.WebViewConfig

/**
 * Ties the web view to the SDK for the time of a setup: attach lets the page report its events to the
 * controller, detach takes that away and stops the page's current load.
 */
internal class BridgeHandler(
    val context: Context,
    val config: WebViewConfig,
    val uiThreadRunner: b_2,
    val debugTag: String
) {
    fun attach(webView: WebView, controller: CastEventSink) {
        webView.addJavascriptInterface(PlayerEventInterface(controller, uiThreadRunner), PlayerEventInterface.NAME)
    }

    fun detach(webView: WebView?) {
        webView?.removeJavascriptInterface(PlayerEventInterface.NAME)
        webView?.stopLoading()
    }
}
