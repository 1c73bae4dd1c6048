/*
 * Requests audio focus for music playback just before each play and abandons it on pause or
 * completion. hasFocus records whether the request was granted, so focus is only abandoned when
 * held.
 */
package controllers;

import android.content.Context;
import android.media.AudioManager;

import com.jwplayer.pub.api.events.BeforePlayEvent;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

/** Takes the audio focus for the player just before it plays, and gives it up on pause and at the end. */
public final class PlaybackContextListener implements AdvertisingEvents.OnBeforePlayListener,
        VideoPlayerEvents.OnCompleteListener, VideoPlayerEvents.OnPauseListener {
    /**
     * Must be set before the first event; every callback reads it for the audio service.
     */
    public Context context;
    public boolean hasFocus;

    @Override
    public void onBeforePlay(BeforePlayEvent event) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // With a null focus listener no focus-loss callbacks arrive; a refused request leaves
        // hasFocus false.
        hasFocus = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onComplete(CompleteEvent event) {
        release();
    }

    @Override
    public void onPause(PauseEvent event) {
        release();
    }

    private void release() {
        if (hasFocus) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
            // Cleared here, so a pause followed by completion abandons focus once.
            hasFocus = false;
        }
    }
}
