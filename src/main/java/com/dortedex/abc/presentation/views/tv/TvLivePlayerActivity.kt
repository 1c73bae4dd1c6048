/*
 * Plays the live stream through JW Player. onCreate reads an optional StreamingTV from the intent,
 * shows the live title and releases the audio services. It then sets a new JWPlayerView in
 * tvPlayerContainer up with a one-item playlist of the stream's URL that starts on its own. Unlike
 * the article screens it lists no related videos; onDestroy stops the player and clears the field.
 */
package com.dortedex.abc.presentation.views.tv

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callbacks2.MultiClickListener
import com.dortedex.abc.R
import com.jwplayer.pub.api.JWPlayer
import com.jwplayer.pub.api.configuration.PlayerConfig
import com.jwplayer.pub.api.media.playlists.PlaylistItem
import com.jwplayer.pub.view.JWPlayerView
import com.dortedex.abc.domain.models.StreamingTV

/**
 * The live TV stream ("jwplayer_streaming") that is not served by Dailymotion.
 */
class TvLivePlayerActivity : AppCompatActivity() {

    var player: JWPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_player)
        val streaming = intent.getSerializableExtra("jwplayer_streaming") as StreamingTV?
        findViewById<ImageView>(R.id.tvPlayerClose).setOnClickListener(MultiClickListener(this, 7))
        findViewById<TextView>(R.id.tvPlayerTitle).text = getString(R.string.radio_en_vivo)
        releaseAudio()
        val playerView = JWPlayerView(this)
        findViewById<FrameLayout>(R.id.tvPlayerContainer).addView(playerView)
        player = playerView.getPlayer(this)
        // A missing stream or URL gives an empty file path.
        player?.setup(PlayerConfig.Builder().playlist(listOf(PlaylistItem.Builder().file(streaming?.url ?: "").build())).autostart(true).build())
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.stop()
        player = null
    }
}
