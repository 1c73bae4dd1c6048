package uistate;

import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;

import eventdata.PlayerEvent;

/**
 * Follows the player's events and keeps uiState on the state the controls show: playing, paused,
 * loading (buffering or a new item) or idle (set up, stopped, failed or finished). During an ad
 * break the state is marked disabled, so the controls leave it alone.
 */
public class UiStateListener extends ViewModelState implements
    com.jwplayer.d.a.a.a_2.c_2,
    VideoPlayerEvents.OnSetupErrorListener,
    VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnIdleListener,
    VideoPlayerEvents.OnBufferListener,
    VideoPlayerEvents.OnPlaylistItemListener,
    VideoPlayerEvents.OnPlaylistCompleteListener,
    AdvertisingEvents.OnAdBreakStartListener,
    AdvertisingEvents.OnAdBreakEndListener {

    @Override
    public void j(PlayerEvent event) {
        this.uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onSetupError(SetupErrorEvent event) {
        this.uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onError(ErrorEvent event) {
        this.uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onPlay(PlayEvent event) {
        this.uiState.setValue(UiState.PLAYING);
    }

    @Override
    public void onPause(PauseEvent event) {
        this.uiState.setValue(UiState.PAUSED);
    }

    @Override
    public void onIdle(IdleEvent event) {
        this.uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onBuffer(BufferEvent event) {
        this.uiState.setValue(UiState.LOADING);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        this.uiState.setValue(UiState.LOADING);
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent event) {
        this.uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent event) {
        this.disabled = true;
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent event) {
        this.disabled = false;
    }
}
