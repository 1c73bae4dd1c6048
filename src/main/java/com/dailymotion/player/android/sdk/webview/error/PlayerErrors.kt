/*
 * Maps a WebView SSL failure to a PlayerError.
 */
package com.dailymotion.player.android.sdk.webview.error

import android.net.http.SslError

/**
 * Turns WebView errors into [PlayerError]s.
 */
internal class PlayerErrors {
    companion object {
        /**
         * A null error still yields a PlayerError, with "null" as its code and as the url in its
         * message.
         */
        fun fromSslError(error: SslError?): PlayerError =
            PlayerError("${error?.primaryError}", "SSL error", "SSL error while loading url: ${error?.url}")
    }
}
