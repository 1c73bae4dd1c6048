// Stand-in for the Dailymotion ads module's entry point (a separate artifact, not served and not
// embedded here): it reports the module as not available, so the player runs without ads.
package com.dailymotion.player.android.sdk.ads

object DailymotionAds {
    fun isAvailable(): Boolean = false
}
