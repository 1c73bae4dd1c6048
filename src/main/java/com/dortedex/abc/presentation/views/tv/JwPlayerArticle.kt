/*
 * Plays an article's JW Player video. onCreate reads the ArticleTvVodPair, sets the title and
 * releases the audio services. It then adds a new JWPlayerView to tvPlayerContainer, sets it up
 * with a one-item playlist built from the video id that starts on its own, and lists the section's
 * other videos. The player is kept so that onDestroy can stop it.
 */
package com.dortedex.abc.presentation.views.tv

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.MultiClickListener
import app.player.ArticleTvVodPair
import com.dortedex.abc.R
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView

/**
 * A TV video hosted on JW Player ("vod_data": the article and its section).
 */
class JwPlayerArticle : AppCompatActivity() {

    var player: JWPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_player)
        val vod = intent.getSerializableExtra("vod_data") as ArticleTvVodPair
        findViewById<ImageView>(R.id.tvPlayerClose).setOnClickListener(MultiClickListener(this, 5))
        findViewById<TextView>(R.id.tvPlayerTitle).text = vod.article.headLine?.basic
        val videoId = vod.article.promoItem?.jwPlayerVideo?.videoId
        releaseAudio()
        val playerView = JWPlayerView(this)
        findViewById<FrameLayout>(R.id.tvPlayerContainer).addView(playerView)
        player = playerView.getPlayer(this)
        player?.setup(PlayerConfig.Builder().playlist(listOf(PlaylistItem.Builder().file("https://content.jwplatform.com/videos/$videoId.mp4").build())).autostart(true).build())
        showRelated(vod, 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped after super.onDestroy, and the field is cleared so the finished activity no
        // longer refers to the player.
        player?.stop()
        player = null
    }
}
