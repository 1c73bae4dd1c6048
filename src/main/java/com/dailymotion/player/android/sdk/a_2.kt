/*
 * Black FrameLayout that stacks the player web view, an ad container and cast controls, each
 * filling the whole frame. The register methods first detach the view from any previous parent,
 * because a view that still has a parent cannot be added again. They then keep a reference so that
 * the bring-to-front methods can raise that layer over the others. The bring-to-front methods do
 * nothing while their reference is null. adContainerView has no register method and is assigned
 * directly.
 */
package com.dailymotion.player.android.sdk

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView
import com.dailymotion.player.android.sdk.webview.PlayerWebView

internal class a_2(context: Context) : FrameLayout(context) {

    var playerWebView: PlayerWebView? = null
    var adContainerView: AdContainerView? = null
    var castControlsView: CastControlsView? = null

    init {
        setBackgroundColor(Color.BLACK)
    }

    internal fun registerPlayerWebView(playerWebView: PlayerWebView) {
        (playerWebView.parent as? ViewGroup)?.removeView(playerWebView)
        addView(playerWebView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        this.playerWebView = playerWebView
    }

    internal fun registerCastControlsView(castControlsView: CastControlsView) {
        (castControlsView.parent as? ViewGroup)?.removeView(castControlsView)
        addView(castControlsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        this.castControlsView = castControlsView
    }

    internal fun bringPlayerWebViewToFront() {
        playerWebView?.let { bringChildToFront(it) }
    }

    internal fun bringAdContainerToFront() {
        adContainerView?.let { bringChildToFront(it) }
    }

    internal fun bringCastControlsViewToFront() {
        castControlsView?.let { bringChildToFront(it) }
    }
}
