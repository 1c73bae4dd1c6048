/*
 * Builds the JSON request body for monitoring events. populate replaces payload with a fresh
 * object holding the event name, timestamps, SDK, app, device, player, optional video and network
 * details. toJson then wraps whatever payload currently holds in an envelope with a single
 * dev_monitor event. populate must run before toJson; otherwise the envelope carries the empty
 * object set at construction. Because payload is a public var that each populate replaces, a
 * builder shared by several events only holds the most recent one, and a caller may add fields to
 * it between the two calls.
 */
package com.dailymotion.player.android.sdk.tracker

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.R

import org.json.JSONArray
import org.json.JSONObject

/**
 * [EventBuilder] populates the JSON payload of the request body.
 *
 * It doesn't offer a way to build a custom payload. Instead it
 * offers the ability to provide a name to the event through [populate] method and let the
 * [EventBuilder] populate the rest of the payload.
 *
 */
internal class EventBuilder(
    context: Context,
    val playerViewId: String,
    val playerId: String,
    val videoId: String?,
) {
    /**
     * Keeps only the application context, so an Activity passed in is not held by the builder.
     */
    private val context = context.applicationContext
    /**
     * Public so callers such as InitErrorEvent can add fields to the populated payload before
     * toJson wraps it.
     */
    var payload = JSONObject()

    fun populate(name: String, timestamp: Long): EventBuilder = apply {
        // A new object rather than editing the old one, so fields added for a previous event, such
        // as an error object, never carry over into the next event.
        payload = JSONObject()
        payload.apply {
            put("created_ts", timestamp)
            put(
                "extra",
                JSONObject().apply {
                    put("subname", name)
                },
            )
            put(
                "native_sdk",
                JSONObject().apply {
                    put("player_view_instance_id", playerViewId)
                    put("is_using_ads_sdk", Dailymotion.isAdsSdkAvailable())
                    put("is_using_cast_sdk", Dailymotion.isCastSdkAvailable())
                    val version = Dailymotion.version()
                    put("sdk_version", version)
                    // For example, a version string containing "snapshot" gives sdk_label
                    // "release-snapshot", and any other gives "release-prod". The match is
                    // case-sensitive.
                    val label = if (version.contains("snapshot")) "snapshot" else "prod"
                    put("sdk_label", "release-$label")
                    // Stored as a string, not a number.
                    put("os_sdk_version", "${Build.VERSION.SDK_INT}")
                },
            )
            put(
                "app",
                JSONObject().apply {
                    put("id", context.packageName)
                    put("is_native", true)
                    put("type", "AndroidApp")
                },
            )

            // tablet or mobile, as flagged by a boolean resource
            val device = if (context.resources.getBoolean(R.bool.dm_sdk_player_android_sdk_is_tablet_device)) {
                "tablet"
            } else {
                "mobile"
            }

            // These are the display metrics of the application resources, so height and width are
            // the reported pixel sizes with nothing subtracted for insets.
            val systemWindowSafeAreaInsets = context.resources.displayMetrics
            val height = systemWindowSafeAreaInsets.heightPixels
            val width = systemWindowSafeAreaInsets.widthPixels

            put(
                "device",
                JSONObject().apply {
                    put("type", device)
                    put("height", height)
                    put("width", width)
                    put("manufacturer", Build.MANUFACTURER)
                    put("model", Build.MODEL)
                },
            )
            put(
                "player",
                JSONObject().apply {
                    put("api", "nativeBridge")
                    put("pubtool", "androidSdk")
                    put("type", "photon")
                    put(
                        "settings",
                        JSONObject().apply {
                            put("id", playerId)
                        },
                    )
                },
            )

            // The "video" key is left out entirely when videoId is null.
            videoId?.let {
                put(
                    "video",
                    JSONObject().apply {
                        put("id", it)
                    },
                )
            }

            // get network information
            @Suppress("DEPRECATION")
            val connectivityManager = context.getSystemService(
                Context.CONNECTIVITY_SERVICE,
            ) as? ConnectivityManager

            // Null when the service is missing, when there is no active network, or for any
            // network type other than mobile or wifi.
            val connectionType = connectivityManager?.run {
                when (activeNetworkInfo?.type) {
                    ConnectivityManager.TYPE_MOBILE -> "cellular"
                    ConnectivityManager.TYPE_WIFI -> "wifi"
                    else -> null
                }
            }

            put(
                "browser",
                JSONObject().apply {
                    put("os_family", "Android")
                    // With org.json, putting a null value removes the key, so
                    // effective_connection_type is absent when the connection type is unknown.
                    put("effective_connection_type", connectionType)
                },
            )
        }
    }

    /**
     * Builds a new envelope on each call. sent_ts is the time of this call, while created_ts is
     * the timestamp given to populate.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("channel", "player")
        put("edward", "1.1")
        put("sent_ts", System.currentTimeMillis())
        put(
            "events",
            JSONArray().apply {
                put(
                    JSONObject().apply {
                        put("name", "dev_monitor")
                        put("version", "1.0")
                        put("data", payload)
                    },
                )
            },
        )
    }
}
