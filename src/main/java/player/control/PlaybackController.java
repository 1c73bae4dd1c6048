package player.control;

import com.jwplayer.pub.api.JsonHelper;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.f.g_2;

import player.bridge.AudioTrackController;
import player.bridge.PlayerEventState;

/**
 * Playback commands of the player, sent to the player page as scripts. The short names are the
 * ones the UI view models call: a() play, b() pause, q seek, d() back 10 seconds, a(float) rate,
 * m play an item from the related feed.
 */
public final class PlaybackController implements playback.PlaybackController {
    public final g_2 bridge;
    public final PlayerEventState playerEventState;
    public final AudioTrackController castHandler;
    public final Object scriptExecutor;

    public PlaybackController(g_2 bridge, PlayerEventState playerEventState, AudioTrackController castHandler, Object scriptExecutor) {
        this.bridge = bridge;
        this.playerEventState = playerEventState;
        this.castHandler = castHandler;
        this.scriptExecutor = scriptExecutor;
    }

    public void play() {
        bridge.evaluate("playerInstance.play();", true);
    }

    public void pause() {
        bridge.evaluate("playerInstance.pause();", true);
    }

    public void seek(double position) {
        bridge.evaluate("playerInstance.seek(" + position + ");", true);
    }

    public void setPlaybackRate(float rate) {
        bridge.evaluate("playerInstance.setPlaybackRate(" + rate + ");", true);
    }

    public void a() {
        play();
    }

    public void b() {
        pause();
    }

    /** Seeks 10 seconds back, not before the start. */
    public void d() {
        bridge.evaluate("playerInstance.seek(Math.max(0, playerInstance.getPosition() - 10));", true);
    }

    public void q(double position) {
        seek(position);
    }

    public void a(float rate) {
        setPlaybackRate(rate);
    }

    /**
     * Loads the related item in place of the playlist and plays it.
     */
    public void m(PlaylistItem item, int index, int countdown) {
        bridge.evaluate("playerInstance.load([" + JsonHelper.toJson(item) + "]); playerInstance.play();", true);
    }

    public void playRelatedItem(PlaylistItem item, int index, int countdown) {
        m(item, index, countdown);
    }

    /**
     * Called by the player controller when the host comes back and the player was playing when
     * the host paused: playback goes on.
     */
    public void onBackground() {
        play();
    }

    /**
     * Called by the player controller when the host pauses or stops (outside picture-in-picture,
     * a stopped cast or a click-through pause): playback pauses.
     */
    public void onForeground() {
        pause();
    }
}
