/*
 * Sends one telemetry event as a JSON POST to the URL that TrackerSettings holds when the call
 * runs, then stores the outcome in the shared ResponseHolder and returns it.
 */
package com.dailymotion.player.android.sdk.tracker

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Posts one event's JSON to [TrackerSettings.url]; gives null when the server accepts it (2xx), or
 * the error otherwise.
 */
internal class SendEventCoroutine(
    private val holder: ResponseHolder,
    private val json: JSONObject,
    private val name: String,
) : suspend (CoroutineScope) -> ErrorInfo? {

    override suspend fun invoke(scope: CoroutineScope): ErrorInfo? {
        val connection = URL(TrackerSettings.url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // use closes the stream once the body is written.
            connection.outputStream.use { it.write(json.toString().toByteArray()) }
            val code = connection.responseCode
            // For example, 204 stores null, and 503 stores an ErrorInfo carrying the server's
            // message and 503.
            holder.response = if (code in 200..299) null else ErrorInfo(connection.responseMessage, code)
        } finally {
            // Runs even when writing or reading throws; the exception then reaches the caller, and
            // nothing is stored.
            connection.disconnect()
        }
        return holder.response
    }
}
