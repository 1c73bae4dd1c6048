package com.dailymotion.player.android.sdk.webview.bridge

import android.webkit.WebView
import java.lang.ref.WeakReference

/**
 * Sends commands to the player page of the web view it holds (weakly); nothing is sent once it is
 * cleared.
 */
class BridgeContext(private val debugTag: String) {
    var listenerRef: WeakReference<WebView?> = WeakReference(null)

    fun send(message: BridgeMessage) {
        listenerRef.get()?.evaluateJavascript("window.postMessage(${message.toJson()}, '*')", null)
    }
}
