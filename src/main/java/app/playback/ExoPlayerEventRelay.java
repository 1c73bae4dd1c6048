/*
 * Relays ExoPlayer callbacks to listener sets kept by this object. The constructor registers this
 * relay and the given EventLogger on the player, so a relay is live as soon as it is built. The
 * one-letter methods add or remove listeners from four lists, replace the single metadata
 * listener, or pass analytics listeners straight to ExoPlayer. Each player callback then walks the
 * matching list: cues, playback parameters and timeline changes each have their own, while errors,
 * state changes, the first rendered frame and video size changes share stateListeners.
 */
package app.playback;

import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.longtailvideo.jwplayer.k.a_2;
import com.longtailvideo.jwplayer.k.b_2;
import com.longtailvideo.jwplayer.k.c_2;
import com.longtailvideo.jwplayer.k.e_2;
import com.longtailvideo.jwplayer.k.f_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoPlayerEventRelay implements Player.Listener, com.longtailvideo.jwplayer.player.j_2 {

    public final ExoPlayer exoPlayer;
    /**
     * Copy-on-write lists let a listener add or remove listeners while a dispatch loop runs,
     * without a ConcurrentModificationException, and the running loop keeps its snapshot.
     * Duplicates are allowed, so a listener added twice is called twice and remove drops one copy.
     */
    public final CopyOnWriteArrayList stateListeners = new CopyOnWriteArrayList();
    /**
     * A single slot: g replaces any earlier listener, and g(null) stops metadata delivery because
     * onMetadata checks for null.
     */
    public b_2 metadataListener;
    public final CopyOnWriteArrayList playbackRateListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList cueListeners = new CopyOnWriteArrayList();
    public final CopyOnWriteArrayList timelineListeners = new CopyOnWriteArrayList();

    public ExoPlayerEventRelay(ExoPlayer player, EventLogger listener) {
        this.exoPlayer = player;
        player.addListener(this);
        player.addListener(listener);
    }

    /**
     * Analytics listeners are not stored here; a and d add and remove them directly on the
     * ExoPlayer.
     */
    @Override
    public void a(AnalyticsListener listener) {
        this.exoPlayer.addAnalyticsListener(listener);
    }

    @Override
    public void b(f_2 listener) {
        timelineListeners.remove(listener);
    }

    @Override
    public void c(c_2 listener) {
        stateListeners.remove(listener);
    }

    @Override
    public void d(AnalyticsListener listener) {
        this.exoPlayer.removeAnalyticsListener(listener);
    }

    @Override
    public void e(a_2 listener) {
        cueListeners.remove(listener);
    }

    @Override
    public void f(c_2 listener) {
        stateListeners.add(listener);
    }

    @Override
    public void g(b_2 listener) {
        this.metadataListener = listener;
    }

    @Override
    public void h(f_2 listener) {
        timelineListeners.add(listener);
    }

    @Override
    public void i(e_2 listener) {
        playbackRateListeners.remove(listener);
    }

    @Override
    public void j(e_2 listener) {
        playbackRateListeners.add(listener);
    }

    @Override
    public void k(a_2 listener) {
        cueListeners.add(listener);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Iterator iterator = cueListeners.iterator();
        while (iterator.hasNext()) {
            ((a_2) iterator.next()).g(cueGroup);
        }
    }

    /**
     * Loading changes, position discontinuities, repeat and shuffle changes and track changes are
     * received but not relayed.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
        b_2 listener = this.metadataListener;
        if (listener != null) {
            listener.a(metadata);
        }
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Iterator iterator = playbackRateListeners.iterator();
        while (iterator.hasNext()) {
            ((e_2) iterator.next()).i(parameters);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Iterator iterator = stateListeners.iterator();
        while (iterator.hasNext()) {
            ((c_2) iterator.next()).b(error);
        }
    }

    /**
     * The two values reach listeners in swapped order, as k(playbackState, playWhenReady).
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Iterator iterator = stateListeners.iterator();
        while (iterator.hasNext()) {
            ((c_2) iterator.next()).k(playbackState, playWhenReady);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRenderedFirstFrame() {
        Iterator iterator = stateListeners.iterator();
        while (iterator.hasNext()) {
            ((c_2) iterator.next()).d();
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    /**
     * Each timeline listener also gets the player's current manifest, read again for each
     * listener.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Iterator iterator = timelineListeners.iterator();
        while (iterator.hasNext()) {
            ((f_2) iterator.next()).a(timeline, this.exoPlayer.getCurrentManifest(), reason);
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Iterator iterator = stateListeners.iterator();
        while (iterator.hasNext()) {
            ((c_2) iterator.next()).h(videoSize);
        }
    }
}
