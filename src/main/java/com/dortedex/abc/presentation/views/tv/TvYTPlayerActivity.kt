/*
 * Plays an article's YouTube video. onCreate takes the ArticleTvVodPair from either extra,
 * releases the audio services and sets the title. It builds a YouTubePlayerView that loads the
 * video once the player reports ready, then lists the section's other videos.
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * A TV video hosted on YouTube: EXTRA_VIDEO (from the TV rows) or EXTRA_VOD_DATA (from another player screen),
 * each the article and its section.
 */
class TvYTPlayerActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_VIDEO = "extra_video"
        const val EXTRA_VOD_DATA = "extra_vod_data"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tv_player)
        // EXTRA_VOD_DATA wins when both extras are present; when neither is present, the cast of
        // null to the non-null type throws.
        val vod = (intent.getSerializableExtra(EXTRA_VOD_DATA) ?: intent.getSerializableExtra(EXTRA_VIDEO)) as ArticleTvVodPair
        val article = vod.article
        releaseAudio()
        findViewById<ImageView>(R.id.tvPlayerClose).setOnClickListener(MultiClickListener(this, 9))
        findViewById<TextView>(R.id.tvPlayerTitle).text = article.headLine?.basic
        val playerView = YouTubePlayerView(this)
        // Registered as a lifecycle observer so the view gets the activity's lifecycle events;
        // this screen has no onDestroy of its own.
        lifecycle.addObserver(playerView)
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Starts at 0 seconds; an article without a YouTube id loads an empty id.
                youTubePlayer.loadVideo(article.promoItem?.videoYoutube?.videoId ?: "", 0f)
            }
        })
        findViewById<FrameLayout>(R.id.tvPlayerContainer).addView(playerView)
        showRelated(vod, 3)
    }
}
