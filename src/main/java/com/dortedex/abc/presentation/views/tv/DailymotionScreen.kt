/*
 * Helpers that the video screens call from onCreate after setting activity_tv_player as content,
 * since each looks up that layout's views by id. createDailymotionPlayer releases the audio
 * services, builds a FullscreenManager over the container, title and close button, and asks the
 * Dailymotion SDK for a player. The manager is returned at once, while the player view arrives
 * later through the setup callback. showRelated fills the horizontal related row and subscribes to
 * its clicks.
 */
package com.dortedex.abc.presentation.views.tv

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ResultConsumer
import app.player.ArticleAdapter
import app.player.ArticleNavigationHandler
import app.player.ArticleTvVodPair
import app.player.FullscreenManager
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.listeners.PlayerListener
import com.dailymotion.player.android.sdk.webview.error.PlayerError
import com.dortedex.abc.R
import messages.ReleasePlayerMessage
import org.greenrobot.eventbus.EventBus

/**
 * What the video screens share: the audio services are released, the Dailymotion player is created
 * into tvPlayerContainer with fullscreen through [FullscreenManager], and the section's other videos
 * are listed under the player, a tap routed by [ArticleNavigationHandler] of [kind].
 */
internal fun AppCompatActivity.releaseAudio() {
    // Posted twice, first with true and then with false, so receivers that handle either flag are
    // told.
    EventBus.getDefault().post(ReleasePlayerMessage(true))
    EventBus.getDefault().post(ReleasePlayerMessage(false))
}

internal fun AppCompatActivity.showRelated(vod: ArticleTvVodPair, kind: Int) {
    // A section whose articles list is null gives an empty row.
    val related = ArticleAdapter(vod.tvVod.articles ?: listOf())
    findViewById<RecyclerView>(R.id.tvPlayerRelated).apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = related
    }
    // The same kind goes to the navigation handler, together with the pair and this activity, and
    // to the consumer of each click.
    related.clicks.subscribe(ResultConsumer(ArticleNavigationHandler(kind, vod, this), kind))
}

internal fun AppCompatActivity.createDailymotionPlayer(playerId: String, videoId: String?, onShown: (PlayerView) -> Unit): FullscreenManager {
    releaseAudio()
    val container = findViewById<FrameLayout>(R.id.tvPlayerContainer)
    val fullscreen = FullscreenManager(this, container, findViewById<View>(R.id.tvPlayerTitle), listOf(findViewById<View>(R.id.tvPlayerClose)))
    // Null until setup succeeds; the listener reads it only when fullscreen is requested, so a
    // request that comes before setup passes null.
    var shown: PlayerView? = null
    Dailymotion.createPlayer(this, playerId, videoId, playerListener = object : PlayerListener {
        override fun onFullscreenRequested(playerDialogFragment: DialogFragment) = fullscreen.enterFullscreen(shown)

        override fun onFullscreenExit(playerView: PlayerView) = fullscreen.exitFullscreen(playerView)
    }, playerSetupListener = object : Dailymotion.PlayerSetupListener {
        override fun onPlayerSetupSuccess(playerView: PlayerView) {
            shown = playerView
            // Added to the container before its dimensions are detected, then handed to the
            // caller, which keeps it for back-press handling.
            container.addView(playerView)
            fullscreen.detectVideoDimensions(playerView)
            onShown(playerView)
        }

        override fun onPlayerSetupFailed(error: PlayerError) {}
    })
    return fullscreen
}
