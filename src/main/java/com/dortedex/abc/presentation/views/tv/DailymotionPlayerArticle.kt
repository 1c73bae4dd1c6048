package com.dortedex.abc.presentation.views.tv

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.MultiClickListener
import app.player.ArticleTvVodPair
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerView
import com.dortedex.abc.R

/**
 * A video hosted on Dailymotion ("vod_data": the article and its section; "logo_type").
 */
class DailymotionPlayerArticle : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_player)
        val vod = intent.getSerializableExtra("vod_data") as ArticleTvVodPair
        findViewById<ImageView>(R.id.tvPlayerClose).setOnClickListener(MultiClickListener(this, 4))
        findViewById<TextView>(R.id.tvPlayerTitle).text = vod.article.headLine?.basic
        val video = vod.article.promoItem?.dailymotionVideo
        Dailymotion.createPlayer(this, video?.playerId ?: "", video?.videoId, playerSetupListener = object : Dailymotion.PlayerSetupListener {
            override fun onPlayerSetupSuccess(playerView: PlayerView) {
                findViewById<FrameLayout>(R.id.tvPlayerContainer).addView(playerView)
            }

            override fun onPlayerSetupFailed(error: com.dailymotion.player.android.sdk.webview.error.PlayerError) {}
        })
    }
}
