package com.dailymotion.player.android.sdk.utils

import org.json.JSONObject

/**
 * The player's settings as served for its id.
 */
internal class PlayerConfiguration(val json: JSONObject)
