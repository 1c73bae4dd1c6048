package player.control;

import com.longtailvideo.jwplayer.f.g_2;

import player.bridge.AudioTrackController;
import player.bridge.PlayerEventState;

/**
 * Playback commands of the public API, sent to the player page as scripts.
 */
public final class PlaybackController {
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

    public void next() {
        bridge.evaluate("playerInstance.next();", true);
    }

    public void seek(double position) {
        bridge.evaluate("playerInstance.seek(" + position + ");", true);
    }

    public void setPlaybackRate(float rate) {
        bridge.evaluate("playerInstance.setPlaybackRate(" + rate + ");", true);
    }
}
