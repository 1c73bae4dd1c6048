/*
 * Plays an article's Dailymotion video. onCreate reads the ArticleTvVodPair from the intent, sets
 * the title, passes the video's player id and video id to createDailymotionPlayer, then lists the
 * section's other videos with showRelated. onBackPressed uses the stored manager and view to leave
 * fullscreen before the screen may close.
 */
package com.dortedex.abc.presentation.views.tv

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.MultiClickListener
import app.player.ArticleTvVodPair
import app.player.FullscreenManager
import com.dailymotion.player.android.sdk.PlayerView
import com.dortedex.abc.R

/**
 * A video hosted on Dailymotion ("vod_data": the article and its section; "logo_type").
 */
class DailymotionPlayerArticle : AppCompatActivity() {

    var fullscreenManager: FullscreenManager? = null
    var playerView: PlayerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_player)
        val vod = intent.getSerializableExtra("vod_data") as ArticleTvVodPair
        findViewById<ImageView>(R.id.tvPlayerClose).setOnClickListener(MultiClickListener(this, 4))
        findViewById<TextView>(R.id.tvPlayerTitle).text = vod.article.headLine?.basic
        val video = vod.article.promoItem?.dailymotionVideo
        // With no Dailymotion video the player id is empty and the video id null; playerView stays
        // null until the SDK reports a successful setup.
        fullscreenManager = createDailymotionPlayer(video?.extractPlayerId() ?: "", video?.videoId) { playerView = it }
        showRelated(vod, 0)
    }

    override fun onBackPressed() {
        if (fullscreenManager?.isFullscreen == true) fullscreenManager?.exitFullscreen(playerView) else super.onBackPressed()
    }
}
