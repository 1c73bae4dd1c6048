package com.dailymotion.player.android.sdk.webview.events

import com.dailymotion.player.android.sdk.webview.bridge.BridgeContext
import com.dailymotion.player.android.sdk.webview.bridge.BridgeMessage

/**
 * Sends messages to the player page through the sink's [BridgeContext].
 */
internal class EventBridge {
    var context: BridgeContext? = null

    fun send(message: BridgeMessage) {
        context?.send(message)
    }
}
