/*
 * Plays a live FM audio stream with ExoPlayer as a foreground service, in the same way as
 * LiveAudioAmService but under the name "ABC FM". A start intent with an FmStreaming extra selects
 * the media source, and the "playOrPause" extra decides between pausing and startPlayback.
 * startPlayback marks FM as active in shared preferences, plays the stream and shows a
 * notification whose cancel button leads, through CancelAudioServiceIntent and StopServiceMessage,
 * back to stopSelf. EventBus messages toggle, release, stop or query the same player and showName.
 */
package com.dortedex.abc.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.FmStreaming
import messages.AudioGenericMessage
import messages.NowPlayingMessage
import messages.PlaybackToggleMessage
import messages.ReleasePlayerMessage
import messages.ServiceStatusRequestMessage
import messages.StopServiceMessage
import messages.StreamType
import java.util.EventListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LiveAudioFmService() : Service(), EventListener,
        AudioManager.OnAudioFocusChangeListener {

    /**
     * Not bindable; only start intents and EventBus messages control it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    var player: ExoPlayer? = null
    /**
     * Set only by onStartCommand from the "fm_streaming" extra; startPlayback throws
     * UninitializedPropertyAccessException if called before any stream has been supplied.
     */
    lateinit var mediaSource: MediaSource
    lateinit var sharedPref: SharedPreferences
    var showName: String? = ""


    fun startPlayback() {
        // Both flags true marks FM as the active stream; commit writes before playback starts.
        sharedPref.edit().apply {
            putBoolean(getString(R.string.is_play), true)
            putBoolean(getString(R.string.is_fm_play), true)
            commit()
        }
        // Rebuilt after onDestroy or a release handler has nulled it.
        if(player==null){
            player= ExoPlayer.Builder(applicationContext).build()
        }
        player?.setMediaSource(mediaSource)
        player?.prepare()
        player?.play()
        val notificationLayout = RemoteViews(packageName, R.layout.live_audio_notification_fm)
        val intent = Intent(this@LiveAudioFmService, CancelAudioServiceIntent::class.java).apply {
            action = "cancelIt"
        }
        // Shares request code 0 and the same intent with the AM service, so one PendingIntent
        // serves both notifications and FLAG_UPDATE_CURRENT keeps it current.
        val pendingIntent = PendingIntent.getService(this@LiveAudioFmService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        notificationLayout.setOnClickPendingIntent(R.id.cancel, pendingIntent)
        val notificationBuilder = NotificationCompat.Builder(this@LiveAudioFmService, "cardinal")
            .setContentTitle("ABC Vivo")
            .setSmallIcon(R.drawable.ic_stat_cardinal)
            .setPriority(0)
            .setContent(notificationLayout)
            .setAutoCancel(true)
        // The "cardinal" channel must exist before startForeground on Android O and later;
        // re-creating it each time is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("cardinal", "Cardinal", NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Same id 1068 as the AM service, so both post under one notification id.
        startForeground(1068, notificationBuilder.build())
        EventBus.getDefault().post(NowPlayingMessage("ABC FM", showName ?: "", StreamType.FM))
    }

    override fun onAudioFocusChange(audioFocus: Int) {
        // Transient focus losses leave playback running; only AUDIOFOCUS_LOSS stops the service.
        if (audioFocus == AudioManager.AUDIOFOCUS_LOSS)
            this.stopSelf()
    }


    override fun onCreate() {
        super.onCreate()
        // Registers this instance so its @Subscribe methods get messages; onDestroy unregisters it
        // before the player is released.
        EventBus.getDefault().register(this)
        player = ExoPlayer.Builder(applicationContext).build()
        sharedPref = getSharedPreferences(getString(R.string.abc_pref), Context.MODE_PRIVATE)


    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        player?.pause()
        player?.release()
        player = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When absent, the previous mediaSource stays in use and the player is not re-prepared
        // here.
        val streaming = intent?.getParcelableExtra<FmStreaming>("fm_streaming")
        streaming?.let {
            val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent("StreamBrothers")
            // "streambrothers" is read as a progressive stream with default extractors; every
            // other service value is read as HLS.
            mediaSource = when (it.service) {
                "streambrothers" -> {
                    val extractorsFactory = DefaultExtractorsFactory()
                    ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                            .createMediaSource(MediaItem.fromUri(it.url))
                }
                else -> {
                    HlsMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(MediaItem.fromUri(it.url))
                }

            }

            player?.setMediaSource(mediaSource)
            player?.prepare()

        }
        showName = intent?.extras?.getString("showName", "")
        // A missing key reads as false through Bundle.getBoolean and pauses; only a null intent or
        // null extras give null and start playback.
        val playOrPause = intent?.extras?.getBoolean("playOrPause")
        if (playOrPause == false) {
            player?.pause()
            // This also reaches this service's own toggle handler, which clears both preference
            // flags and pauses.
            EventBus.getDefault().post(PlaybackToggleMessage(false, "ABC FM"))
        } else {
            startPlayback()
        }
        // START_NOT_STICKY: after the system kills the process, the service stays stopped until
        // started again.
        return Service.START_NOT_STICKY
    }

    @Subscribe
    fun onMessageEvent(audioGenericMessage: AudioGenericMessage) {
        throw NullPointerException()
    }


    @Subscribe
    fun onMessageEvent(cancelAudioServiceMessage: PlaybackToggleMessage) {
        // Only toggles addressed to "ABC FM" apply; an isPlaying of true restarts playback through
        // startPlayback.
        if (cancelAudioServiceMessage.serviceName.equals("ABC FM")) {
            if (!cancelAudioServiceMessage.isPlaying) {
                sharedPref.edit().apply {
                    putBoolean(getString(R.string.is_play), false)
                    putBoolean(getString(R.string.is_fm_play), false)
                    commit()
                }
                player?.pause()
            } else {
                startPlayback()
            }
        }
    }

    @Subscribe
    fun onMessageEvent(releasePLayer: ReleasePlayerMessage) {
        if (!releasePLayer.release) {
            player?.pause()
            player?.release()
            player = null
        }
    }

    @Subscribe
    fun onMessageEvent(cancelAudioServiceMessage: StopServiceMessage) {
        // stopSelf leads to onDestroy, which unregisters and releases the player.
        stopSelf()
    }

    @Subscribe
    fun onMessageEvent(requestServiceStatusMessage: ServiceStatusRequestMessage) {
        // Answers a status request with the FM name and current show, or an empty string when none
        // is set.
        EventBus.getDefault().post(NowPlayingMessage("ABC FM", showName ?: "", StreamType.FM))
    }

}
