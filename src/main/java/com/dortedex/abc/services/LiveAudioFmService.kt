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
import androidx.appcompat.app.x_2
import androidx.core.app.o_2
import com.google.android.exoplayer2.drm.c_2
import com.google.android.exoplayer2.extractor.h_2
import com.google.android.exoplayer2.s_2
import com.google.android.exoplayer2.source.a_2
import com.google.android.exoplayer2.source.c0_2
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.u0_2
import com.google.android.exoplayer2.u1_2
import com.google.android.exoplayer2.upstream.k_2
import com.google.android.exoplayer2.upstream.l_2
import com.dortedex.abc.R
import com.dortedex.abc.domain.models.FmStreaming
import holders.PipHostHolder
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

/**
 * Foreground service for the FM stream. Intents and EventBus messages tagged "ABC FM" control it.
 */
class LiveAudioFmService() : Service(), EventListener,
        AudioManager.OnAudioFocusChangeListener {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    var player: u1_2? = null
    lateinit var mediaSource: a_2
    lateinit var sharedPref: SharedPreferences
    var showName: String? = ""


    /**
     * commit writes synchronously, so is_play and is_fm_play are both true before playback starts.
     */
    fun startPlayback() {
        sharedPref.edit().apply {
            putBoolean(getString(R.string.is_play), true)
            putBoolean(getString(R.string.is_fm_play), true)
            commit()
        }
        // A ReleasePlayerMessage may have nulled the player, so it is rebuilt here.
        if(player==null){
            player= s_2(applicationContext).a()
        }
        // mediaSource is lateinit. Getting here before any intent carried "fm_streaming" throws.
        player?.j(mediaSource)
        player?.g()
        player?.k()
        val notificationLayout = RemoteViews(packageName, R.layout.live_audio_notification_fm)
        val intent = Intent(this@LiveAudioFmService, CancelAudioServiceIntent::class.java).apply {
            action = "cancelIt"
        }
        // Request code 0 and the same intent are used by the AM service, so both share one
        // PendingIntent. A mutability flag is required from Android 12.
        val pendingIntent = PendingIntent.getService(this@LiveAudioFmService, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        notificationLayout.setOnClickPendingIntent(R.id.cancel, pendingIntent)
        val notificationBuilder = o_2(this@LiveAudioFmService, "cardinal").apply {
            e = o_2.c("ABC Vivo")
            w.icon = R.drawable.ic_stat_cardinal
            i = 0
            s = notificationLayout
            d(16, true)
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            x_2.s()
            val channel = com.google.common.io.a_2.b()
            com.google.common.io.a_2.C(channel)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // Both audio services use notification id 1068.
        startForeground(1068, notificationBuilder.b())
        // Tells listeners what is playing. The same message answers ServiceStatusRequestMessage.
        EventBus.getDefault().post(NowPlayingMessage("ABC FM", showName ?: "", StreamType.FM))
    }

    override fun onAudioFocusChange(audioFocus: Int) {
        // Only permanent focus loss stops the service. Transient loss and ducking are ignored.
        if (audioFocus == AudioManager.AUDIOFOCUS_LOSS)
            this.stopSelf()
    }


    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        player = s_2(applicationContext).a()
        sharedPref = getSharedPreferences(getString(R.string.abc_pref), Context.MODE_PRIVATE)


    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistered before the player is released, so no message handler runs against a player
        // being torn down.
        EventBus.getDefault().unregister(this)
        player?.m()
        player?.h()
        player = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Without the extra, the previous mediaSource is kept, so a pause intent may omit it.
        val streaming = intent?.getParcelableExtra<FmStreaming>("fm_streaming")
        streaming?.let {
            val dataSourceFactory = k_2.a_2()
            dataSourceFactory.b = "StreamBrothers"
            // "streambrothers" uses a custom extractor factory. Any other service value is treated
            // as HLS.
            mediaSource = when (it.service) {
                "streambrothers" -> {
                    val extractorsFactory = h_2()
                    val extractorFactory = PipHostHolder(extractorsFactory, 15)
                    val drmSessionManagerProvider = c_2()
                    val loadErrorHandlingPolicy = l_2()
                    val mediaItem = u0_2.a(it.url)
                    c0_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManagerProvider.b(mediaItem), loadErrorHandlingPolicy)
                }
                else -> {
                    HlsMediaSource.Factory(dataSourceFactory)
                            .a(u0_2.a(it.url))
                }

            }

            player?.j(mediaSource)
            player?.g()

        }
        showName = intent?.extras?.getString("showName", "")
        val playOrPause = intent?.extras?.getBoolean("playOrPause")
        // Only false pauses. A missing key reads as false, and only a null intent or no extras
        // starts playback.
        if (playOrPause == false) {
            player?.m()
            EventBus.getDefault().post(PlaybackToggleMessage(false, "ABC FM"))
        } else {
            startPlayback()
        }
        // Once killed, the service is not recreated until a new start intent arrives.
        return Service.START_NOT_STICKY
    }

    @Subscribe
    fun onMessageEvent(audioGenericMessage: AudioGenericMessage) {
        throw NullPointerException()
    }


    @Subscribe
    fun onMessageEvent(cancelAudioServiceMessage: PlaybackToggleMessage) {
        // The AM service gets the same messages, so serviceName filters them.
        if (cancelAudioServiceMessage.serviceName.equals("ABC FM")) {
            if (!cancelAudioServiceMessage.isPlaying) {
                sharedPref.edit().apply {
                    putBoolean(getString(R.string.is_play), false)
                    putBoolean(getString(R.string.is_fm_play), false)
                    commit()
                }
                player?.m()
            } else {
                startPlayback()
            }
        }
    }

    @Subscribe
    fun onMessageEvent(releasePLayer: ReleasePlayerMessage) {
        if (!releasePLayer.release) {
            player?.m()
            player?.h()
            player = null
        }
    }

    /**
     * Sent by CancelAudioServiceIntent when the notification's cancel button is tapped.
     */
    @Subscribe
    fun onMessageEvent(cancelAudioServiceMessage: StopServiceMessage) {
        stopSelf()
    }

    @Subscribe
    fun onMessageEvent(requestServiceStatusMessage: ServiceStatusRequestMessage) {
        EventBus.getDefault().post(NowPlayingMessage("ABC FM", showName ?: "", StreamType.FM))
    }

}
