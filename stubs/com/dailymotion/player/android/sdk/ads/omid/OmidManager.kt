// Stand-in for the Dailymotion ads module's OmidManager (not served): keeps the error listener it is
// given; it measures nothing.
package com.dailymotion.player.android.sdk.ads.omid

class OmidManager {
    private var listener: OmidErrorListener? = null

    fun setErrorListener(listener: OmidErrorListener) {
        this.listener = listener
    }

    interface OmidErrorListener {
        fun onOmidError(error: String, exception: Exception, debug: String?)
    }
}
