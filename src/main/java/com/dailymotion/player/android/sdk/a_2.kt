package com.dailymotion.player.android.sdk

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView

class a_2(context: Context) : FrameLayout(context) {

    var playerWebView: com.dailymotion.player.android.sdk.webview.k_2? = null
    var adContainerView: AdContainerView? = null
    var castControlsView: CastControlsView? = null

    init {
        // Black fills whatever area the player's child views do not cover.
        setBackgroundColor(Color.BLACK)
    }
}
