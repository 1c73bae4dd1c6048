// Stand-in for the Dailymotion ads module's ImaCallback (not served): the IMA events the module
// reports to the player.
package com.dailymotion.player.android.sdk.ads.ima

interface ImaCallback {
    fun adStarted(eventString: String)
    fun adComplete()
    fun adsLoaded()
    fun adsLoaderError(eventString: String)
    fun adsManagerError(eventString: String)
    fun allAdsCompleted()
    fun adClicked()
    fun adFirstQuartile()
    fun adMidPoint()
    fun adThirdQuartile()
    fun adPause()
    fun adResume()
    fun adSkipped()
    fun adProgress(eventString: String)
    fun adDurationChange(eventString: String)
    fun contentPauseRequested()
    fun contentResumeRequested()
    fun onEnterFullscreen()
    fun onExitFullscreen()
}
