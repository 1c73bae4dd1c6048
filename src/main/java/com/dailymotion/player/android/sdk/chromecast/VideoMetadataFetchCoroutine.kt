/*
 * Fetches a video's mode and media type from the video API, then continues into
 * CastMediaAttachCoroutine on the main dispatcher. If the session already holds media for the same
 * video id, no request is made. In that case the mutex is unlocked and setup success is reported
 * directly. A missing video id, a network or parsing failure, or a missing field leaves the
 * metadata null. In all of these cases the session goes to CastSession.unlockAndPrepareMedia with
 * a failure message instead.
 */
package com.dailymotion.player.android.sdk.chromecast

import android.net.Uri
import com.dailymotion.player.android.sdk.e_2
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.CastEventSink
import com.dailymotion.player.android.sdk.webview.PlayerSetup
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

internal class VideoMetadataFetchCoroutine(
    private val castManager: CastSession,
    private val playerState: PlayerEvent.PlayerState,
    private val sessionTag: String,
    private val listener: PlayerSetup,
    private val playerView: PlayerView,
    private val eventSink: CastEventSink
) {
    suspend fun run() {
        // For the same video already set, this releases the mutex and reports success without
        // refetching. A null video id never matches, so it falls through to the failure path.
        if (playerState.videoId != null && castManager.media?.videoId == playerState.videoId) {
            e_2.a("==> $sessionTag Trying to setup the same cast media. Stopping process.")

            castManager.mutex.unlock()

            e_2.a("==> $sessionTag Unlock mutex")

            CoroutineScope(Dispatchers.Main).launch {
                PlayerSetupSuccessCoroutine(listener, null).invokeSuspend(Unit)
            }

            return
        }

        e_2.a("==> $sessionTag Retrieving video metadata ...")

        val videoId = playerState.videoId
        val fields = listOf("mode", "media_type")

        var metadata: CastMediaRequest? = null

        if (videoId == null) {
            e_2.b("VideoMetadata is invalid: missing video id field")
        } else {
            // Builds base/video/<id>?fields=mode,media_type. appendPath encodes the id as a single
            // path segment, so characters such as a slash in it cannot add segments.
            val url = Uri.parse("https://api.video-host.example/")
                .buildUpon().apply {
                    appendPath("video")
                    appendPath(videoId)
                    appendQueryParameter("fields", fields.joinToString(","))
                }
                .build()

            val connection = URL(url.toString()).openConnection() as HttpURLConnection

            try {
                // Reading inputStream sends the request; an HTTP error status makes it throw,
                // which lands in the catch. The body is read whole as UTF-8.
                val jsonString = connection.inputStream.bufferedReader().readText()
                val json = JSONObject(jsonString)

                val mode = if (json.has("mode")) json.getString("mode") else null
                if (mode == null) {
                    e_2.b("VideoMetadata is invalid: missing mode id field")
                } else {
                    val mediaType = if (json.has("media_type")) json.getString("media_type") else null
                    if (mediaType == null) {
                        e_2.b("VideoMetadata is invalid: missing mediaType field")
                    } else {
                        // Metadata is set only when both fields are present; every other branch
                        // leaves it null and leads to the failure path below.
                        metadata = CastMediaRequest(videoId, mode, mediaType)
                    }
                }
            } catch (e: Exception) {
                e_2.b("Exception caught while retrieving video metadata: ${e.localizedMessage}")
            } finally {
                // Runs on success, on a missing field and on an exception alike, so the connection
                // is always released.
                connection.disconnect()
            }
        }

        if (metadata == null) {
            e_2.a("==> $sessionTag Retrieving video metadata KO")

            CastSession.unlockAndPrepareMedia(castManager, listener, "Could not retrieve video metadata", sessionTag)
            return
        } else {
            e_2.a("==> $sessionTag Retrieving video metadata SUCCESS")

            // The attach step runs on the main dispatcher and is awaited, so this run finishes
            // only after the attach coroutine's run has returned.
            withContext(Dispatchers.Main) {
                CastMediaAttachCoroutine(
                    castManager,
                    playerView,
                    playerState,
                    metadata,
                    listener,
                    sessionTag,
                    eventSink
                ).run()
            }
        }
    }
}
