package com.dortedex.abc.presentation.views.tv

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.callbacks2.MultiClickListener
import app.player.ArticleTvVodPair
import com.dortedex.abc.R

/**
 * A TV video hosted on JW Player ("vod_data": the article and its section).
 */
class JwPlayerArticle : AppCompatActivity() {

    var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_player)
        val vod = intent.getSerializableExtra("vod_data") as ArticleTvVodPair
        findViewById<ImageView>(R.id.tvPlayerClose).setOnClickListener(MultiClickListener(this, 5))
        findViewById<TextView>(R.id.tvPlayerTitle).text = vod.article.headLine?.basic
        val videoId = vod.article.promoItem?.jwPlayerVideo?.videoId
        player = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri("https://content.jwplatform.com/videos/$videoId.mp4"))
            prepare()
            play()
        }
        findViewById<FrameLayout>(R.id.tvPlayerContainer).addView(PlayerView(this).also { it.player = player })
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        player = null
    }
}
