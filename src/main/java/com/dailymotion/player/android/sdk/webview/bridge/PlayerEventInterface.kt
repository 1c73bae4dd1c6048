package com.dailymotion.player.android.sdk.webview.bridge

import android.webkit.JavascriptInterface
import com.dailymotion.player.android.sdk.b_2
import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.webview.CastEventSink
import org.json.JSONException
import org.json.JSONObject

/**
 * What the player page calls to report its events: `window.<name>.postMessage(json)`, each message one
 * event ({"event": "VIDEO_PLAY", ...}). The page calls on a web view thread; the controller gets the
 * event on the main thread.
 */
internal class PlayerEventInterface(private val controller: CastEventSink, private val uiThreadRunner: b_2) {
    @JavascriptInterface
    fun postMessage(message: String) {
        val event = try {
            JSONObject(message)
        } catch (e: JSONException) {
            e_2.b("[${controller.debugTag}] Unreadable player event: $message")
            return
        }
        uiThreadRunner.a { controller.onPlayerEvent(event) }
    }

    companion object {
        const val NAME = "dmpNativeBridge"
    }
}
