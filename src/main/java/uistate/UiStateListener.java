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
 * Keeps the UI state the control view models read: idle after setup, an error or the playlist's
 * end; loading while buffering or on a new item; playing and paused as playback goes. The controls
 * are disabled during an ad break and after a setup error.
 */
public final class UiStateListener extends ViewModelState implements com.jwplayer.d.a.a.a_2.c_2,
        VideoPlayerEvents.OnSetupErrorListener, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPauseListener, VideoPlayerEvents.OnIdleListener, VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnPlaylistCompleteListener,
        AdvertisingEvents.OnAdBreakStartListener, AdvertisingEvents.OnAdBreakEndListener {

    @Override
    public void j(PlayerEvent event) {
        uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onSetupError(SetupErrorEvent event) {
        disabled = true;
        uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onError(ErrorEvent event) {
        uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onPlay(PlayEvent event) {
        uiState.setValue(UiState.PLAYING);
    }

    @Override
    public void onPause(PauseEvent event) {
        uiState.setValue(UiState.PAUSED);
    }

    @Override
    public void onIdle(IdleEvent event) {
        uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onBuffer(BufferEvent event) {
        uiState.setValue(UiState.LOADING);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent event) {
        uiState.setValue(UiState.LOADING);
    }

    @Override
    public void onPlaylistComplete(PlaylistCompleteEvent event) {
        uiState.setValue(UiState.IDLE);
    }

    @Override
    public void onAdBreakStart(AdBreakStartEvent event) {
        disabled = true;
    }

    @Override
    public void onAdBreakEnd(AdBreakEndEvent event) {
        disabled = false;
    }
}
