/*
 * Fetches a player's configuration from c_2.b's base URL, asking only for the listed fields, and
 * wraps the JSON body; any exception gives null.
 */
package com.dailymotion.player.android.sdk.utils

import android.net.Uri
import com.dailymotion.player.android.sdk.c_2
import com.dailymotion.player.android.sdk.e_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the given fields of a player's configuration; any failure gives null.
 */
internal class ConfigRequest(private val playerId: String, private val fields: List<String>) {
    /**
     * withContext moves the blocking network work onto the IO dispatcher, whichever thread calls
     * fetch.
     */
    suspend fun fetch(): PlayerConfiguration? = withContext(Dispatchers.IO) {
        // For example, fields [title, autostart] are joined into one fields parameter
        // "title,autostart", encoded by the Uri builder.
        val url = Uri.parse("${c_2.b.baseUrl}/player/$playerId.json").buildUpon()
            .appendQueryParameter("fields", fields.joinToString(","))
            .build()
        val connection = URL(url.toString()).openConnection() as HttpURLConnection
        try {
            // inputStream throws for error statuses such as 404, and JSONObject throws on a body
            // that isn't an object; both go to the catch.
            PlayerConfiguration(JSONObject(connection.inputStream.bufferedReader().readText()))
        } catch (e: Exception) {
            e_2.b("Exception caught while retrieving player configuration: ${e.localizedMessage}")
            null
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect()
        }
    }
}
