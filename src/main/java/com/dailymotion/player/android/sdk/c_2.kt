package com.dailymotion.player.android.sdk

/**
 * The player environments; b is the one used by default.
 */
object c_2 {
    val b = d_2("https://www.dailymotion.com")
}
