package app.cast;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.longtailvideo.jwplayer.provider.listeners.dispatch.h_2;

import player.bridge.PlayerJsCommands;

/**
 * Follows one remote media session and reports the receiver's player state to JavaScript. It
 * registers itself on the client when built; CastPlugin.loadMedia removes it when the next session
 * starts. While a seek is pending (seeking), state changes are not reported, so the buffering of
 * the seek does not reach JavaScript; an unchanged state is not sent twice.
 */
public final class MediaArticleAdapter implements RemoteMediaClient.Listener, RemoteMediaClient.ProgressListener {

    public final RemoteMediaClient client;
    public final PlayerJsCommands playerBridge;
    public final h_2 adEvents;
    public final h_2 mediaEvents;
    public final JWPlayer player;
    public boolean seeking;
    public PlayerState lastState;
    public long progressMs;
    public long durationMs;

    public MediaArticleAdapter(RemoteMediaClient client, PlayerJsCommands playerBridge, h_2 adEvents, h_2 mediaEvents, JWPlayer player) {
        this.client = client;
        this.playerBridge = playerBridge;
        this.adEvents = adEvents;
        this.mediaEvents = mediaEvents;
        this.player = player;
        client.addListener(this);
        client.addProgressListener(this, 1000L);
    }

    /**
     * PLAYING and PAUSED map to themselves, BUFFERING and LOADING to BUFFERING, IDLE after the
     * media finished to COMPLETE, after an error to ERROR, and any other IDLE to IDLE.
     */
    public static PlayerState toPlayerState(int remoteState, int idleReason) {
        switch (remoteState) {
            case MediaStatus.PLAYER_STATE_PLAYING:
                return PlayerState.PLAYING;
            case MediaStatus.PLAYER_STATE_PAUSED:
                return PlayerState.PAUSED;
            case MediaStatus.PLAYER_STATE_BUFFERING:
            case MediaStatus.PLAYER_STATE_LOADING:
                return PlayerState.BUFFERING;
            case MediaStatus.PLAYER_STATE_IDLE:
                if (idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                    return PlayerState.COMPLETE;
                }
                if (idleReason == MediaStatus.IDLE_REASON_ERROR) {
                    return PlayerState.ERROR;
                }
                return PlayerState.IDLE;
            default:
                return null;
        }
    }

    @Override
    public final void onStatusUpdated() {
        if (seeking) {
            return;
        }
        PlayerState state = toPlayerState(client.getPlayerState(), client.getIdleReason());
        if (state == null || state == lastState) {
            return;
        }
        lastState = state;
        playerBridge.sendCastingState(state);
    }

    @Override
    public final void onProgressUpdated(long progressMs, long durationMs) {
        this.progressMs = progressMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void onMetadataUpdated() {
    }

    @Override
    public final void onQueueStatusUpdated() {
    }

    @Override
    public final void onPreloadStatusUpdated() {
    }

    @Override
    public final void onSendingRemoteMediaRequest() {
    }

    @Override
    public final void onAdBreakStatusUpdated() {
    }
}
