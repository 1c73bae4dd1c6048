/*
 * Holds the error message and error code that the error overlay shows, as LiveData. Playback
 * errors and setup errors both copy their message and code in and make the layer visible. A new
 * playlist item hides the layer and writes back the same cleared values that attach sets. attach
 * and detach pass the same three event kinds with this listener to the routers' a and b methods,
 * and release nulls those routers, so detach has to run before release.
 */
package app.jwplayer.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.ui.viewmodels.ErrorViewModel;

import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.SetupEventRouter;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;
import player.events.SetupEvent;

public final class ErrorOverlay extends BaseViewModel implements ErrorViewModel, VideoPlayerEvents.OnErrorListener, VideoPlayerEvents.OnPlaylistItemListener, VideoPlayerEvents.OnSetupErrorListener {
    public PlaybackEventRouter errorEvents;
    public PlaylistEventRouter playlistEvents;
    public SetupEventRouter setupEvents;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<Integer> errorCode;

    public ErrorOverlay(ControlsEventRouter events) {
        super(events);
    }

    @Override
    public void attach(PlayerConfig playerConfig) {
        super.attach(playerConfig);
        setupEvents.a(SetupEvent.SETUP_ERROR, this);
        errorEvents.a(PlaybackEvent.ERROR, this);
        playlistEvents.a(PlaylistEvent2.PLAYLIST_ITEM, this);
        // Each attach starts from the same cleared message and code that onPlaylistItem writes, so
        // values from an earlier session are not shown.
        errorMessage.setValue("");
        errorCode.setValue(-1);
    }

    @Override
    public void detach() {
        super.detach();
        setupEvents.b(SetupEvent.SETUP_ERROR, this);
        errorEvents.b(PlaybackEvent.ERROR, this);
        playlistEvents.b(PlaylistEvent2.PLAYLIST_ITEM, this);
    }

    @Override
    public void release() {
        super.release();
        errorEvents = null;
        playlistEvents = null;
        setupEvents = null;
    }

    @Override
    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    @Override
    public LiveData<Integer> getErrorCode() {
        return errorCode;
    }

    @Override
    public void onError(ErrorEvent errorEvent) {
        errorMessage.setValue(errorEvent.getMessage());
        errorCode.setValue(errorEvent.getErrorCode());
        setUiLayerVisibility(true);
    }

    @Override
    public void onSetupError(SetupErrorEvent setupErrorEvent) {
        errorMessage.setValue(setupErrorEvent.getMessage());
        // Setup errors carry their code under getCode, not getErrorCode, but both land in the same
        // errorCode LiveData.
        errorCode.setValue(setupErrorEvent.getCode());
        setUiLayerVisibility(true);
    }

    @Override
    public void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        // This runs in the reverse order of the error handlers: it hides the layer first and then
        // clears, while they fill the values and then show.
        setUiLayerVisibility(false);
        errorMessage.setValue("");
        errorCode.setValue(-1);
    }
}
