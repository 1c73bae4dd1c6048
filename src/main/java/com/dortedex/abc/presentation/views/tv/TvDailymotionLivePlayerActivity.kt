/*
 * Plays the live stream through Dailymotion. onCreate reads an optional StreamingTV, shows the
 * live title and creates the player from the stream's Android player id and video id; with no
 * stream, the player id is empty and the video id null. Unlike the article screens it lists no
 * related videos. The view arrives through the setup callback, and onBackPressed leaves fullscreen
 * first when the manager reports it active.
 */
package com.dortedex.abc.presentation.views.tv

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.MultiClickListener
import app.player.FullscreenManager
import com.dailymotion.player.android.sdk.PlayerView
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.StreamingTV

/**
 * The live TV stream ("jwplayer_streaming") served by Dailymotion.
 */
class TvDailymotionLivePlayerActivity : AppCompatActivity() {

    var fullscreenManager: FullscreenManager? = null
    var playerView: PlayerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_player)
        val streaming = intent.getSerializableExtra("jwplayer_streaming") as StreamingTV?
        findViewById<ImageView>(R.id.tvPlayerClose).setOnClickListener(MultiClickListener(this, 6))
        findViewById<TextView>(R.id.tvPlayerTitle).text = getString(R.string.radio_en_vivo)
        fullscreenManager = createDailymotionPlayer(streaming?.playerIdAndroid ?: "", streaming?.getDailymotionVideoId()) { playerView = it }
    }

    override fun onBackPressed() {
        if (fullscreenManager?.isFullscreen == true) fullscreenManager?.exitFullscreen(playerView) else super.onBackPressed()
    }
}
