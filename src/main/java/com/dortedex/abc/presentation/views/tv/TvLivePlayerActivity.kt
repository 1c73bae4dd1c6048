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
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.StreamingTV

/**
 * The live TV stream ("jwplayer_streaming") that is not served by Dailymotion.
 */
class TvLivePlayerActivity : AppCompatActivity() {

    var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_player)
        val streaming = intent.getSerializableExtra("jwplayer_streaming") as StreamingTV?
        findViewById<ImageView>(R.id.tvPlayerClose).setOnClickListener(MultiClickListener(this, 7))
        findViewById<TextView>(R.id.tvPlayerTitle).text = getString(R.string.radio_en_vivo)
        player = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(streaming?.url ?: ""))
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
