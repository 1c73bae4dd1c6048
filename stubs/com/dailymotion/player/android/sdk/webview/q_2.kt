// Stand-in for a Dailymotion SDK web-view internal (generated name q_2; not embedded in the tree): it
// hands a boolean answer of the player page to the callback it was made with.
package com.dailymotion.player.android.sdk.webview

class q_2(private val callback: (Boolean) -> Unit) {
    companion object {
        @JvmStatic
        fun a(handler: q_2, value: Boolean) = handler.callback(value)
    }
}
