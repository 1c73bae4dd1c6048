/*
 * Control-bar view model that turns player events into LiveData for the on-screen controls and
 * turns user actions back into player calls. attach() registers this object with each event router
 * and seeds every LiveData with a default, and the callbacks then update those values as events
 * arrive. Several callbacks share a few plain fields (adBreakActive, itemStarted, the playlist
 * index and size, the caption index) with the inherited suppressed flag, and together they decide
 * when the control layer may show. Calls must run in the order attach, detach, release, because
 * release drops the router references that detach needs to unregister.
 */
package app.jwplayer.menu;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.remote.b0_2;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferChangeEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CaptionsChangedEvent;
import com.jwplayer.pub.api.events.CaptionsListEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.MuteEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.markers.CueMarker;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.jwplayer.pub.ui.viewmodels.ChaptersViewModel;
import com.jwplayer.pub.ui.viewmodels.ControlbarViewModel;
import com.longtailvideo.jwplayer.n.d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.bridge.TaggedAdapter;
import app.cast.CastPlugin;
import app.cast.CastUpdateRunnable;
import app.thumbnails.ThumbnailProvider;
import app.player2.ControlsVisibilityManager;
import controls.SubmenuOpener;
import app.player2.ControlsManager;
import listeners.PlayerListenerRegistry;
import pip.PipHostHolder;
import playback.PlaybackController;
import player.bridge.AudioTrackController;
import player.bridge.JsControlCommands;
import player.bridge.PlayerController;
import player.bridge.PlayerEventState;
import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.BufferEventDispatcher;
import player.eventdispatch.CaptionEventDispatcher;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.InternalEventRouter;
import player.eventdispatch.MuteVolumeEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.SeekEventDispatcher;
import player.eventdispatch.SetupEventRouter;
import player.events.AdEvent;
import player.events.BufferChangeEvent2;
import player.events.CaptionEvent;
import player.events.FullscreenEvent2;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;
import player.events.SeekEvent2;
import player.events.SetupEvent;
import player.events.VolumeEvent2;
import app.pianoid.CallbackAdapter;
import eventdata.SeekRangeEvent;
import uistate.PlaybackState;
import uistate.ViewModelState;
import util.StringUtils;

/**
 * One instance implements every listener interface below and registers itself for each event type
 * in attach. Each callback writes through MutableLiveData.setValue, which LiveData only accepts on
 * the main thread.
 */
public final class PlayerViewModel extends BaseUiLayer implements
    JWPlayer.PlayerInitializationListener,
    AdvertisingEvents.OnAdBreakStartListener,
    AdvertisingEvents.OnAdBreakEndListener,
    VideoPlayerEvents.OnSeekListener,
    VideoPlayerEvents.OnSeekedListener,
    VideoPlayerEvents.OnErrorListener,
    VideoPlayerEvents.OnFirstFrameListener,
    VideoPlayerEvents.OnPlaylistItemListener,
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnSetupErrorListener,
    VideoPlayerEvents.OnReadyListener,
    VideoPlayerEvents.OnPlaylistCompleteListener,
    VideoPlayerEvents.OnPlaylistListener,
    VideoPlayerEvents.OnTimeListener,
    VideoPlayerEvents.OnMuteListener,
    VideoPlayerEvents.OnBufferListener,
    VideoPlayerEvents.OnBufferChangeListener,
    VideoPlayerEvents.OnFullscreenListener,
    VideoPlayerEvents.OnCaptionsListListener,
    VideoPlayerEvents.OnCaptionsChangedListener,
    VideoPlayerEvents.OnPlaybackRateChangedListener,
    ControlbarViewModel,
    d.b,
    com.longtailvideo.jwplayer.f.a.c.b,
    com.jwplayer.d.a.a.a_2.b_2 {
    /**
     * Used only in attach, to post the settings-menu observer registration when attach runs off
     * the main thread.
     */
    public final Handler mainHandler;
    public final ThumbnailProvider thumbnailProvider;
    /**
     * Position in seconds, written by updatePosition. It is reset to 0 on attach and whenever the
     * playlist index changes.
     */
    public final androidx.lifecycle.MutableLiveData currentPlaybackPosition;
    /**
     * Raw duration from time events: -1 for live, below -1 for DVR, otherwise VOD. Cue-marker
     * conversion and onSeeked read it back, and both treat a missing value as 0.
     */
    public final androidx.lifecycle.MutableLiveData playbackDuration;
    public final androidx.lifecycle.MutableLiveData isMuted;
    /**
     * Set true only when the captions list has at least two entries, and cleared on every new
     * playlist item.
     */
    public final androidx.lifecycle.MutableLiveData isClosedCaptionsToggleVisible;
    public final androidx.lifecycle.MutableLiveData isClosedCaptionActive;
    public final androidx.lifecycle.MutableLiveData isSettingsAvailable;
    /**
     * isLive and isDVR are written together in updatePosition, so at most one of them is true
     * after any time or seeked event.
     */
    public final androidx.lifecycle.MutableLiveData isLive;
    public final androidx.lifecycle.MutableLiveData isDVR;
    public final androidx.lifecycle.MutableLiveData isRelatedShelf;
    public final androidx.lifecycle.MutableLiveData isRelatedModeNone;
    /**
     * Stays PlaybackState.UNKNOWN from attach until the first time or seeked event classifies the
     * content.
     */
    public final androidx.lifecycle.MutableLiveData contentType;
    public final androidx.lifecycle.MutableLiveData thumbnailOnSeek;
    public final androidx.lifecycle.MutableLiveData playbackRate;
    /**
     * Its settings-menu visibility flag is closed by play, pause, seekBack10Seconds and
     * openPlaylistView. Its target is cast to ControlsManager to reach the settings-menu group.
     */
    public final TaggedAdapter menuAdapter;
    public final PipHostHolder pipHostHolder;
    /**
     * Final, so release leaves this router in place while it clears the other routers.
     */
    public final FullscreenEventDispatcher fullscreenEvents;
    /**
     * The constructor fills this from playerController.playerModel. The playerEventState
     * constructor argument only goes to the superclass.
     */
    public final PlayerEventState playerEventState;
    /**
     * Receives the hand-offs from play, pause, seek, seekBack10Seconds and jumpToLiveEdge.
     */
    public final com.jwplayer.b.e_2 playbackController;
    public final androidx.lifecycle.MutableLiveData isMultiItemPlaylist;
    /**
     * Emptied on each playlist item and refilled by f with percentage positions resolved to
     * seconds.
     */
    public final androidx.lifecycle.MutableLiveData cueMarkers;
    public final SettingsMenu portadaViewModel;
    public final androidx.lifecycle.MutableLiveData thumbnailPreview;
    /**
     * Buffered amount in whole seconds, never negative because of the Math.abs in onBufferChange.
     */
    public final androidx.lifecycle.MutableLiveData bufferProgressPosition;
    /**
     * Null until a captions list arrives, and set back to null on attach and on each playlist
     * item.
     */
    public final androidx.lifecycle.MutableLiveData closedCaptionList;
    public final androidx.lifecycle.MutableLiveData isPlaylistVisible;
    public final androidx.lifecycle.MutableLiveData isNextPlaylistItemIconVisible;
    public final androidx.lifecycle.MutableLiveData isFullScreen;
    public final androidx.lifecycle.MutableLiveData isAtLiveEdge;
    /**
     * Last SeekRange received through n. Its default live position is the live-edge threshold in
     * updatePosition and the seek target in jumpToLiveEdge.
     */
    public final androidx.lifecycle.MutableLiveData seekRange;
    public final androidx.lifecycle.MutableLiveData isSeeking;
    public final androidx.lifecycle.MutableLiveData isErrorMode;
    public final androidx.lifecycle.MutableLiveData videoTitle;
    public final androidx.lifecycle.MutableLiveData videoDescription;
    /**
     * The three chapter LiveData getters delegate to it, and showChapterMenu takes its controls
     * registry from it.
     */
    public final androidx.work.impl.utils.f_2 chapterController;
    /**
     * Assigned only in onPlayerInitialized and not read anywhere in this class.
     */
    public JWPlayer player;
    public AudioTrackController subtitlesController;
    /**
     * Set by onAdBreakStart and onReady, and cleared by the next onPlay. While it is true,
     * onBuffer hides the control layer.
     */
    public boolean adBreakActive;
    /**
     * Both menu flags are copied from the UI config on attach.
     */
    public boolean chapterMenuDisplayed;
    public boolean menuDisplayed;
    /**
     * currentPlaylistIndex and playlistSize together decide whether next() advances and whether
     * the next-item icon shows.
     */
    public int currentPlaylistIndex;
    public int playlistSize;
    /**
     * Zero means captions are off. onCaptionsList and onCaptionsChanged write it, and
     * toggleCaptions reads it.
     */
    public int currentCaptionIndex;
    /**
     * True from the first frame until an error, a new playlist or a ready event. displayClick uses
     * it to ignore taps during the first buffering of an item.
     */
    public boolean itemStarted;
    public PlaybackEventRouter playbackEvents;
    public PlaylistEventRouter playlistEvents;
    public MuteVolumeEventRouter muteVolumeEvents;
    public SeekEventDispatcher seekEvents;
    public CaptionEventDispatcher captionEvents;
    public BufferEventDispatcher bufferEvents;
    public SetupEventRouter setupEvents;
    public PlayerController playerController;
    /**
     * Final bridge that dispatchControlBarVisibilityEvent uses to run script in the player page.
     */
    public final JsControlCommands jsCommands;
    public AdEventDispatcher adEvents;
    public InternalEventRouter internalEvents;
    /**
     * next() asks it to play an item by index.
     */
    public AudioTrackController playlistController;
    public PlayerListenerRegistry playerListeners;

    /**
     * Stores the collaborators and creates every LiveData without a value. The values are seeded
     * in attach, so observers see nothing before attach runs.
     */
    public PlayerViewModel(Handler mainHandler,
                           ViewModelState viewModelState,
                           PlayerController playerController,
                           PlaybackController playbackController,
                           AudioTrackController playlistController,
                           PlayerListenerRegistry playerListeners,
                           SetupEventRouter setupEvents,
                           PlaybackEventRouter playbackEvents,
                           PlaylistEventRouter playlistEvents,
                           MuteVolumeEventRouter muteVolumeEvents,
                           FullscreenEventDispatcher fullscreenEvents,
                           SeekEventDispatcher seekEvents,
                           CaptionEventDispatcher captionEvents,
                           BufferEventDispatcher bufferEvents,
                           ControlsEventRouter controlsEvents,
                           JsControlCommands jsCommands,
                           AdEventDispatcher adEvents,
                           PipHostHolder pipHostHolder,
                           TaggedAdapter menuAdapter,
                           SettingsMenu portadaViewModel,
                           ControlsVisibilityManager controlsVisibility,
                           com.jwplayer.ui.g_2 controlsGroup,
                           ThumbnailProvider thumbnailProvider,
                           InternalEventRouter internalEvents,
                           PlayerEventState playerEventState,
                           androidx.work.impl.utils.f_2 chapterController,
                           AudioTrackController subtitlesController) {
        super(controlsEvents, controlsGroup, viewModelState, controlsVisibility, playerEventState);
        this.adBreakActive = false;
        this.currentPlaylistIndex = 0;
        this.playlistSize = 0;
        this.currentCaptionIndex = 0;
        this.itemStarted = false;
        this.playbackEvents = playbackEvents;
        this.playlistEvents = playlistEvents;
        this.muteVolumeEvents = muteVolumeEvents;
        this.fullscreenEvents = fullscreenEvents;
        this.seekEvents = seekEvents;
        this.captionEvents = captionEvents;
        this.bufferEvents = bufferEvents;
        this.setupEvents = setupEvents;
        this.jsCommands = jsCommands;
        this.adEvents = adEvents;
        this.playerController = playerController;
        // Reads the model from the player controller, so every visibility rule below follows that
        // controller's state.
        this.playerEventState = playerController.playerModel;
        this.playbackController = playbackController;
        this.playlistController = playlistController;
        this.playerListeners = playerListeners;
        this.pipHostHolder = pipHostHolder;
        this.menuAdapter = menuAdapter;
        this.portadaViewModel = portadaViewModel;
        this.mainHandler = mainHandler;
        this.thumbnailProvider = thumbnailProvider;
        this.internalEvents = internalEvents;
        this.chapterController = chapterController;
        this.subtitlesController = subtitlesController;
        this.currentPlaybackPosition = new MutableLiveData();
        this.playbackDuration = new MutableLiveData();
        this.isMuted = new MutableLiveData();
        this.isClosedCaptionsToggleVisible = new MutableLiveData();
        this.isClosedCaptionActive = new MutableLiveData();
        this.isSettingsAvailable = new MutableLiveData();
        this.isLive = new MutableLiveData();
        this.isDVR = new MutableLiveData();
        this.contentType = new MutableLiveData();
        this.isAtLiveEdge = new MutableLiveData();
        this.isMultiItemPlaylist = new MutableLiveData();
        this.isRelatedShelf = new MutableLiveData();
        this.isRelatedModeNone = new MutableLiveData();
        this.isPlaylistVisible = new MutableLiveData();
        this.isNextPlaylistItemIconVisible = new MutableLiveData();
        this.isFullScreen = new MutableLiveData();
        this.bufferProgressPosition = new MutableLiveData();
        this.cueMarkers = new MutableLiveData();
        this.thumbnailPreview = new MutableLiveData();
        this.thumbnailOnSeek = new MutableLiveData();
        this.closedCaptionList = new MutableLiveData();
        this.playbackRate = new MutableLiveData();
        this.seekRange = new MutableLiveData();
        this.isErrorMode = new MutableLiveData();
        this.isSeeking = new MutableLiveData();
        this.videoTitle = new MutableLiveData();
        this.videoDescription = new MutableLiveData();
    }

    /**
     * Recomputes control visibility when the suppression flag flips, using the same state rules as
     * the event callbacks.
     */
    @Override
    public final void setSuppressed(boolean suppressed) {
        // An unchanged value returns before any state is read, so repeated calls cause no
        // visibility updates.
        if (this.suppressed == suppressed) {
            return;
        }

        this.suppressed = suppressed;
        PlayerEventState model = playerEventState;
        PlayerState playerState = model.playerState;
        boolean isError = playerState == PlayerState.ERROR;
        boolean isComplete = playerState == PlayerState.COMPLETE;
        // Controls may show when the controller check passes, or when the player is in error,
        // paused, buffering or complete, or when casting is active. For example, PAUSED with no ad
        // and suppression off shows the controls.
        boolean isInteractivePlaybackState =
            (((com.longtailvideo.jwplayer.f.b.j_2) playerController.playerCore.controller).v() ||
            isError ||
            (playerState = model.playerState) == PlayerState.PAUSED ||
            playerState == PlayerState.BUFFERING ||
            model.castActive ||
            isComplete);
        // An ad playing or suppression forces the layer hidden. So setSuppressed(true) always
        // hides it, and setSuppressed(false) shows it only in the states above.
        boolean adActive = (model.adPlaying || suppressed);
        boolean shouldShowControls = (isInteractivePlaybackState && !adActive);

        setUiLayerVisibility(shouldShowControls);
    }

    /**
     * The getters hand out the mutable fields typed as LiveData, so observers cannot write them;
     * isAtLiveEdge and isErrorMode are the exceptions and return the mutable type.
     */
    @Override
    public final LiveData getCurrentPlaybackPosition() {
        return this.currentPlaybackPosition;
    }

    @Override
    public final LiveData getPlaybackDuration() {
        return this.playbackDuration;
    }

    @Override
    public final LiveData isMuted() {
        return this.isMuted;
    }

    @Override
    public final LiveData isClosedCaptionsToggleVisible() {
        return this.isClosedCaptionsToggleVisible;
    }

    @Override
    public final LiveData isClosedCaptionActive() {
        return this.isClosedCaptionActive;
    }

    @Override
    public final LiveData isSettingsAvailable() {
        return this.isSettingsAvailable;
    }

    @Override
    public final LiveData isLive() {
        return this.isLive;
    }

    @Override
    public final LiveData isDVR() {
        return this.isDVR;
    }

    @Override
    public final LiveData isRelatedShelf() {
        return this.isRelatedShelf;
    }

    @Override
    public final LiveData isRelatedModeNone() {
        return this.isRelatedModeNone;
    }

    @Override
    public final LiveData isMultiItemPlaylist() {
        return this.isMultiItemPlaylist;
    }

    @Override
    public final LiveData isPlaylistVisible() {
        return this.isPlaylistVisible;
    }

    @Override
    public final LiveData isNextPlaylistItemIconVisible() {
        return this.isNextPlaylistItemIconVisible;
    }

    @Override
    public final LiveData isFullScreen() {
        return this.isFullScreen;
    }

    @Override
    public final LiveData getContentType() {
        return this.contentType;
    }

    @Override
    public final LiveData thumbnailPreview() {
        return this.thumbnailPreview;
    }

    @Override
    public final LiveData thumbnailOnSeek() {
        return this.thumbnailOnSeek;
    }

    @Override
    public final LiveData getBufferProgressPosition() {
        return this.bufferProgressPosition;
    }

    @Override
    public final LiveData getCueMarkers() {
        return this.cueMarkers;
    }

    @Override
    public final LiveData getPlaybackRate() {
        return this.playbackRate;
    }

    @Override
    public final LiveData getClosedCaptionList() {
        return this.closedCaptionList;
    }

    @Override
    public final LiveData getSeekRange() {
        return this.seekRange;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData isAtLiveEdge() {
        return this.isAtLiveEdge;
    }

    @Override
    public final LiveData isSeeking() {
        return this.isSeeking;
    }

    @Override
    public final androidx.lifecycle.MutableLiveData isErrorMode() {
        return this.isErrorMode;
    }

    @Override
    public final LiveData getUiState() {
        // The UI state lives in the inherited view-model state rather than in a field of this
        // class.
        return this.viewModel.uiState;
    }

    @Override
    public final LiveData isChapterTitleVisible() {
        // The chapter getters return LiveData owned by the chapter controller, so chapter values
        // change without this class writing them.
        return this.chapterController.m();
    }

    @Override
    public final LiveData getCurrentChapterTitle() {
        return this.chapterController.j();
    }

    @Override
    public final LiveData getChapterList() {
        return this.chapterController.t();
    }

    /**
     * Shows the next-item icon only when a later item exists and the player is fullscreen, and a
     * missing fullscreen value counts as false. For example, index 2 of 3 gives 2 < 2, false, so
     * the icon is hidden.
     */
    public final void updateNextItemVisibility() {
        boolean hasNextItem = (this.currentPlaylistIndex < this.playlistSize - 1);
        Boolean isFullscreen = (Boolean) this.isFullScreen.getValue();
        boolean isFullscreenValue = (isFullscreen != null && isFullscreen);
        boolean shouldShowNextButton = (hasNextItem && isFullscreenValue);
        this.isNextPlaylistItemIconVisible.setValue(shouldShowNextButton);
    }

    /**
     * Any event whose field is non-null marks the playlist as multi-item. This method only ever
     * sets the flag to true.
     */
    @Override
    public final void c(com.google.android.exoplayer2.text.cea.i_2 event) {
        if (event.b != null) {
            this.isMultiItemPlaylist.setValue(Boolean.TRUE);
        }

    }

    /**
     * super.attach runs first, then this object registers for every event type, and finally each
     * LiveData gets its starting value.
     */
    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);

        this.videoTitle.setValue("");
        this.videoDescription.setValue("");
        this.playerListeners.listeners.add(this);
        this.setupEvents.addListener(SetupEvent.SETUP_ERROR, this);
        this.setupEvents.addListener(SetupEvent.READY, this);
        this.playbackEvents.addListener(PlaybackEvent.FIRST_FRAME, this);
        this.playbackEvents.addListener(PlaybackEvent.PLAYBACK_RATE_CHANGED, this);
        this.playbackEvents.addListener(PlaybackEvent.PLAY, this);
        this.playbackEvents.addListener(PlaybackEvent.BUFFER, this);
        this.playbackEvents.addListener(PlaybackEvent.PAUSE, this);
        this.playbackEvents.addListener(PlaybackEvent.ERROR, this);
        this.playlistEvents.addListener(PlaylistEvent2.PLAYLIST_ITEM, this);
        this.playlistEvents.addListener(PlaylistEvent2.PLAYLIST, this);
        this.playlistEvents.addListener(PlaylistEvent2.PLAYLIST_COMPLETE, this);
        this.muteVolumeEvents.addListener(VolumeEvent2.MUTE, this);
        this.fullscreenEvents.addListener(FullscreenEvent2.FULLSCREEN, this);
        this.seekEvents.addListener(SeekEvent2.SEEKED, this);
        this.seekEvents.addListener(SeekEvent2.SEEK, this);
        this.seekEvents.addListener(SeekEvent2.TIME, this);
        this.captionEvents.addListener(CaptionEvent.CAPTIONS_LIST, this);
        this.captionEvents.addListener(CaptionEvent.CAPTIONS_CHANGED, this);
        this.bufferEvents.addListener(BufferChangeEvent2.BUFFER_CHANGE, this);
        this.adEvents.addListener(AdEvent.AD_BREAK_START, this);
        this.adEvents.addListener(AdEvent.AD_BREAK_END, this);
        // Seek-range events are delivered to n, which stores the range used for live-edge checks.
        this.internalEvents.addListener(com.jwplayer.d.a.a.b_2.SEEK_RANGE, this);
        List<PlaylistItem> playlist = config.getPlaylist();
        double duration = 0.0;
        this.playbackDuration.setValue(duration);
        this.currentPlaybackPosition.setValue(duration);
        this.isMuted.setValue(config.getMute());
        this.isClosedCaptionsToggleVisible.setValue(false);
        this.isClosedCaptionActive.setValue(false);
        this.isSettingsAvailable.setValue(false);
        this.isFullScreen.setValue(false);
        this.isLive.setValue(false);
        this.isDVR.setValue(false);
        // A null or one-item playlist in the config counts as single-item. onPlaylist, c and a
        // overwrite this value later.
        boolean multiItemPlaylist = playlist != null && playlist.size() > 1;
        this.isMultiItemPlaylist.setValue(multiItemPlaylist);
        this.isRelatedShelf.setValue(false);
        this.isRelatedModeNone.setValue(false);
        this.chapterMenuDisplayed = config.getUiConfig().isChapterMenuDisplayed();
        this.menuDisplayed = config.getUiConfig().isMenuDisplayed();
        boolean playlistDisplayed = config.getUiConfig().isPlaylistDisplayed();
        this.isPlaylistVisible.setValue(playlistDisplayed);
        this.isNextPlaylistItemIconVisible.setValue(false);
        // On the main thread the observer is attached at once; otherwise registration is deferred
        // to mainHandler. observeForever ties the observer to no lifecycle owner, so it stays
        // until it is removed explicitly.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.portadaViewModel.hasVisibleTab.observeForever(new BooleanForwardObserver(this, 0));
        } else {
            // observers have to be registered on the main thread
            b0_2 runnable = new b0_2(11, this, this.portadaViewModel);
            this.mainHandler.post(runnable);
        }

        this.contentType.setValue(PlaybackState.UNKNOWN);
        this.playerController.listenerRegistry.listeners.add(this);
        // Caption list, playback rate and caption index start empty until their own events arrive.
        this.closedCaptionList.setValue(null);
        this.playbackRate.setValue(null);
        this.currentCaptionIndex = 0;
    }

    /**
     * Removes the same set of registrations that attach made, after super.detach. It needs the
     * router fields, so it must run before release nulls them.
     */
    @Override
    public final void detach() {
        super.detach();
        this.setupEvents.removeListener(SetupEvent.SETUP_ERROR, this);
        this.setupEvents.removeListener(SetupEvent.READY, this);
        this.playbackEvents.removeListener(PlaybackEvent.FIRST_FRAME, this);
        this.playbackEvents.removeListener(PlaybackEvent.PLAYBACK_RATE_CHANGED, this);
        this.playbackEvents.removeListener(PlaybackEvent.PLAY, this);
        this.playbackEvents.removeListener(PlaybackEvent.BUFFER, this);
        this.playbackEvents.removeListener(PlaybackEvent.PAUSE, this);
        this.playbackEvents.removeListener(PlaybackEvent.ERROR, this);
        this.playlistEvents.removeListener(PlaylistEvent2.PLAYLIST, this);
        this.playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_ITEM, this);
        this.playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_COMPLETE, this);
        this.muteVolumeEvents.removeListener(VolumeEvent2.MUTE, this);
        this.fullscreenEvents.removeListener(FullscreenEvent2.FULLSCREEN, this);
        this.seekEvents.removeListener(SeekEvent2.SEEK, this);
        this.seekEvents.removeListener(SeekEvent2.SEEKED, this);
        this.seekEvents.removeListener(SeekEvent2.TIME, this);
        this.captionEvents.removeListener(CaptionEvent.CAPTIONS_LIST, this);
        this.captionEvents.removeListener(CaptionEvent.CAPTIONS_CHANGED, this);
        this.bufferEvents.removeListener(BufferChangeEvent2.BUFFER_CHANGE, this);
        this.adEvents.removeListener(AdEvent.AD_BREAK_START, this);
        this.adEvents.removeListener(AdEvent.AD_BREAK_END, this);
        this.internalEvents.removeListener(com.jwplayer.d.a.a.b_2.SEEK_RANGE, this);
        this.playerController.listenerRegistry.listeners.remove(this);
        this.playerListeners.listeners.remove(this);
    }

    /**
     * Sends the visibility change to the page's player object. For show = true the script is
     * playerInstance.trigger('controlbarVisibility', {"visible":true});.
     */
    @Override
    public final void dispatchControlBarVisibilityEvent(boolean show) {
        JSONObject params = new JSONObject();

        try {
            params.put("visible", show);
        } catch (JSONException e) {
            // A JSONException is only printed, and the script still runs with whatever params
            // holds.
            e.printStackTrace();
        }

        String call = StringUtils.concat("trigger('controlbarVisibility', ", params.toString(), ");");
        jsCommands.bridge.evaluate("playerInstance." + call, true);
    }

    /**
     * Handles a tap on the display. When a controls host exists, the tap is ignored in error or
     * complete states, during first buffering before a frame, or when the host reports the layer
     * visible, paused or casting.
     */
    @Override
    public final void displayClick(boolean visible) {
        ControlsVisibilityManager controlsVisibility = this.listenerHost;
        if (controlsVisibility != null) {
            PlayerState state = this.playerEventState.playerState;
            if (state == PlayerState.ERROR || state == PlayerState.COMPLETE || (!this.itemStarted && state == PlayerState.BUFFERING) || controlsVisibility.layerVisible || controlsVisibility.paused || controlsVisibility.casting) {
                return;
            }
        }

        // With no host every check is skipped. Showing the layer also restarts the auto-hide
        // timer, while hiding does not touch it.
        this.setUiLayerVisibility(visible);
        if (visible) {
            this.resetControlsTimer();
        }

    }

    /**
     * Resolves cue markers whose begin is a percentage against the stored duration and publishes a
     * copy, leaving the caller's list unchanged. For example, with duration 200, begin "25%"
     * becomes "50.0" and end "50%" becomes "100.0".
     */
    @Override
    public final void f(List items) {
        Double duration = (Double) this.playbackDuration.getValue();
        // With no duration yet, every percentage resolves to 0.0.
        double plDuration = duration != null ? duration : 0.0D;
        List newItems = new ArrayList(items);
        int counter = 0;

        for (int count = newItems.size(); counter < count; ++counter) {
            CueMarker item = (CueMarker) newItems.get(counter);
            // percentage based positions are converted to seconds of the current duration
            if (item.getBegin().contains("%")) {
                String begin = item.getBegin().replace("%", "");
                // A begin that is not numeric once "%" is removed makes parseDouble throw
                // NumberFormatException, and cueMarkers then keeps its previous value.
                double newTime = Double.parseDouble(begin) * plDuration / 100.0D;
                String newTime2 = item.getEnd();
                // The end is converted only inside this branch, so a percentage end paired with an
                // absolute begin is published unchanged.
                if (newTime2 != null && newTime2.contains("%")) {
                    newTime2 = String.valueOf(Double.parseDouble(item.getEnd().replace("%", "")) * plDuration / 100.0D);
                }

                // The marker is replaced with a new CueMarker that keeps its text and cue type.
                newItems.set(counter, new CueMarker(String.valueOf(newTime), newTime2, item.getText(), item.getCueType()));
            }
        }

        this.cueMarkers.setValue(newItems);
    }

    /**
     * Advances only while a later item exists. At the last index, or with an empty playlist,
     * nothing happens.
     */
    @Override
    public final void next() {
        if (this.currentPlaylistIndex < this.playlistSize - 1) {
            this.playlistController.playItem(this.currentPlaylistIndex + 1);
        }

    }

    /**
     * Shows the layer unless an ad is still playing or suppression is on. adBreakActive stays set
     * until the next onPlay.
     */
    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        PlayerEventState model = this.playerEventState;
        this.setUiLayerVisibility(!(model.adPlaying || this.suppressed));
    }

    /**
     * Only raises the flag; the hiding itself happens in onBuffer while the flag is set.
     */
    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        this.adBreakActive = true;
    }

    /**
     * Buffering shows the layer outside ad breaks and hides it while adBreakActive is set, without
     * looking at suppression.
     */
    @Override
    public final void onBuffer(BufferEvent event) {
        this.setUiLayerVisibility(!this.adBreakActive);
    }

    @Override
    public final void onBufferChange(BufferChangeEvent event) {
        // A duration of -1 (live) skips the update and keeps the last value.
        if (event.getDuration() != -1.0) {
            double bufferPercent = event.getBufferPercent();
            double bufferProgress = event.getDuration();
            bufferProgress = bufferProgress * bufferPercent / 100.0;
            // Math.abs makes negative DVR durations usable. For example, -300 at 50% gives -150
            // and stores 150; 120 at 25% gives 30.
            Integer intValue = Math.abs(Double.valueOf(bufferProgress).intValue());
            this.bufferProgressPosition.setValue(intValue);
        }

    }

    @Override
    public final void onCaptionsChanged(CaptionsChangedEvent event) {
        // Track 0 counts as captions off, and any higher index counts as active.
        this.currentCaptionIndex = event.getCurrentTrack();
        Boolean isCaptionsActive = this.currentCaptionIndex > 0;
        this.isClosedCaptionActive.setValue(isCaptionsActive);
    }

    @Override
    public final void onCaptionsList(CaptionsListEvent event) {
        List<Caption> captions = event.getCaptions();
        this.closedCaptionList.setValue(captions);
        this.currentCaptionIndex = event.getCurrentCaptionIndex();
        // With fewer than two entries the toggle is hidden and isClosedCaptionActive keeps its
        // previous value.
        if (captions.size() >= 2) {
            this.isClosedCaptionsToggleVisible.setValue(Boolean.TRUE);
            Boolean isActive = this.currentCaptionIndex > 0;
            this.isClosedCaptionActive.setValue(isActive);
        } else {
            this.isClosedCaptionsToggleVisible.setValue(Boolean.FALSE);
        }

    }

    @Override
    public final void onError(ErrorEvent event) {
        // Clearing itemStarted makes displayClick treat the next buffering as the first buffering
        // of an item.
        this.itemStarted = false;
        this.showErrorState();
    }

    @Override
    public final void onFirstFrame(FirstFrameEvent event) {
        // Runs script that reads the player's cues and passes their JSON string to
        // WebResultHandler.getCues.
        this.playerController.setupDispatcher.dispatchSetup("WebResultHandler.getCues(JSON.stringify(playerInstance.getCues()));", true);
        this.itemStarted = true;
    }

    @Override
    public final void onFullscreen(FullscreenEvent event) {
        // onFullscreen is the only writer of isFullScreen after attach, so the next-item icon is
        // re-evaluated right after it.
        boolean fullscreen = event.getFullscreen();
        this.isFullScreen.setValue(fullscreen);
        this.updateNextItemVisibility();
    }

    @Override
    public final void onMute(MuteEvent event) {
        this.isMuted.setValue(event.getMute());
    }

    /**
     * Pausing shows the layer unless an ad is playing or suppression is on, and re-checks the
     * next-item icon.
     */
    @Override
    public final void onPause(PauseEvent event) {
        PlayerEventState model = this.playerEventState;
        this.setUiLayerVisibility(!(model.adPlaying || this.suppressed));
        this.updateNextItemVisibility();
    }

    @Override
    public final void onPlay(PlayEvent event) {
        // listenerHost is dereferenced without a null check here, unlike in displayClick, so it
        // must be set before play events arrive.
        this.listenerHost.setPaused(((com.longtailvideo.jwplayer.f.b.j_2) this.playerController.playerCore.controller).v());
        this.updateNextItemVisibility();
        // The first play after an ad-break start or a ready event clears the flag and recomputes
        // visibility with the shared ad-or-suppressed rule.
        if (this.adBreakActive) {
            this.adBreakActive = false;
            PlayerEventState model = this.playerEventState;
            this.setUiLayerVisibility(!(model.adPlaying || this.suppressed));
        }

    }

    @Override
    public final void onPlaybackRateChanged(PlaybackRateChangedEvent event) {
        this.playbackRate.setValue(event.getPlaybackRate());
    }

    @Override
    public final void onPlayerInitialized(JWPlayer player) {
        this.player = player;
    }

    /**
     * A new playlist resets itemStarted and the size used by next(), but leaves
     * currentPlaylistIndex to the following playlist-item event.
     */
    @Override
    public final void onPlaylist(PlaylistEvent event) {
        this.itemStarted = false;
        this.playlistSize = event.getPlaylist().size();
        this.isMultiItemPlaylist.setValue(event.getPlaylist().size() > 1);
    }

    /**
     * At the end of the playlist the layer shows unless an ad is playing or suppression is on.
     */
    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent event) {
        PlayerEventState model = this.playerEventState;
        this.setUiLayerVisibility(!(model.adPlaying || this.suppressed));
    }

    /**
     * Resets per-item UI state, and resets duration and position only when the index actually
     * changes. For example, moving from index 0 to 1 zeroes the scrubber, while a repeated index 1
     * keeps it.
     */
    @Override
    public final void onPlaylistItem(PlaylistItemEvent event) {
        this.cueMarkers.setValue(new ArrayList());
        if (this.currentPlaylistIndex != event.getIndex()) {
            double duration = 0.0;
            this.playbackDuration.setValue(duration);
            this.currentPlaybackPosition.setValue(duration);
        }

        this.currentPlaylistIndex = event.getIndex();
        // 101 without a thumbnails track, 103 once one is found
        this.thumbnailPreview.setValue(101);
        List tracks = event.getPlaylistItem().getTracks();
        if (tracks != null) {

            for (Object track : tracks) {
                // Every track is cast to Caption, and any THUMBNAILS track switches the preview
                // value.
                Caption caption = (Caption) track;
                if (caption.getKind() == CaptionType.THUMBNAILS) {
                    this.thumbnailPreview.setValue(103);
                }
            }

        }

        // Captions, settings availability and error mode start over for each item, and the rate is
        // read back from the event's player.
        this.closedCaptionList.setValue(null);
        this.isClosedCaptionsToggleVisible.setValue(false);
        this.isSettingsAvailable.setValue(false);
        this.isErrorMode.setValue(false);
        this.playbackRate.setValue(event.getPlayer().getPlaybackRate());
        // A null track list becomes an empty iterator, so the loop below simply does nothing.
        Iterator trackIterator = tracks != null ? tracks.iterator() : new ArrayList().iterator();

        while (trackIterator.hasNext()) {
            Caption item = (Caption) trackIterator.next();
            if (item.getKind() == CaptionType.THUMBNAILS) {
                this.thumbnailPreview.setValue(103);
            }
        }

        // A null title or description is published as an empty string, so observers never receive
        // null for these two fields.
        String title = event.getPlaylistItem().getTitle();
        String titleText = title != null ? title : "";
        String description = event.getPlaylistItem().getDescription();
        String videoDescription = description != null ? description : "";
        this.videoTitle.setValue(titleText);
        this.videoDescription.setValue(videoDescription);
    }

    /**
     * Treats setup completion like an ad-break start: the flag keeps buffering before the first
     * play hidden, and the layer is hidden now.
     */
    @Override
    public final void onReady(ReadyEvent event) {
        this.adBreakActive = true;
        this.itemStarted = false;
        this.setUiLayerVisibility(false);
    }

    @Override
    public final void onSeek(SeekEvent event) {
        // While a cast session is active the seeking flag is left untouched, so casting never
        // changes isSeeking here.
        AudioTrackController castController = playerController.castManager;
        boolean casting = false;
        if (castController != null && castController.isActive()) {
            casting = true;
        }

        if (!casting) {
            this.isSeeking.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onSeeked(SeekedEvent event) {
        // Reuses the stored duration with a fallback of 0, so a seek result also reclassifies the
        // content type from that value.
        Double duration = (Double) this.playbackDuration.getValue();
        double durationOr0 = duration != null ? duration : 0.0;
        this.updatePosition(event.getPosition(), durationOr0);
        AudioTrackController castController = this.playerController.castManager;
        boolean isCasting = castController != null && castController.isActive();
        if (!isCasting) {
            this.isSeeking.setValue(Boolean.FALSE);
        }

        // After a seek the layer always shows, regardless of player state, ads or suppression.
        this.setUiLayerVisibility(true);
    }

    /**
     * Flips the settings menu: open becomes closed and closed becomes open.
     */
    @Override
    public final void onSettingsClicked() {
        if (this.menuAdapter.isSettingsMenuVisible()) {
            TaggedAdapter menuAdapter = this.menuAdapter;
            if (menuAdapter.isSettingsMenuVisible()) {
                menuAdapter.setSettingsMenuVisible(false);
            }
        } else {
            this.menuAdapter.setSettingsMenuVisible(true);
        }
    }

    @Override
    public final void onSetupError(SetupErrorEvent event) {
        // A setup error uses the same error presentation as a playback error but leaves
        // itemStarted unchanged.
        this.showErrorState();
    }

    @Override
    public final void onTime(TimeEvent event) {
        // Time events carry both position and duration, so they drive both the live/DVR/VOD
        // classification and the scrubber.
        this.updatePosition(event.getPosition(), event.getDuration());
    }

    public final void updatePosition(double position, double duration) {
        // a duration of -1 marks live content, anything below it marks DVR content
        if (duration == -1.0) {
            this.isLive.setValue(Boolean.TRUE);
            this.isDVR.setValue(Boolean.FALSE);
            this.contentType.setValue(PlaybackState.LIVE);
        } else if (duration < -1.0) {
            this.isDVR.setValue(Boolean.TRUE);
            this.isLive.setValue(Boolean.FALSE);
            this.contentType.setValue(PlaybackState.DVR);
        } else {
            this.contentType.setValue(PlaybackState.VOD);
            this.isLive.setValue(Boolean.FALSE);
            this.isDVR.setValue(Boolean.FALSE);
        }

        // The raw duration is stored, so DVR content keeps a negative value here.
        this.playbackDuration.setValue(duration);
        SeekRange range = (SeekRange) this.seekRange.getValue();
        // The seek range's default live position is the live-edge threshold, falling back to 30
        // when no range has arrived.
        long liveDelay = range != null ? range.getDefaultLivePosition() : 30L;
        if (position < 0.0) {
            // A negative position is shifted by the window length. For example, DVR duration -120
            // and position -20 gives 100, which is at the edge against the default 30.
            position += Math.abs(duration);
        }

        this.currentPlaybackPosition.setValue(position);
        // Live content is always at the edge. For VOD with no range, position 10 gives false and
        // position 45 gives true.
        Boolean isAtLiveEdge = duration == -1.0 || position >= liveDelay;
        this.isAtLiveEdge.setValue(isAtLiveEdge);
    }

    @Override
    public final void n(SeekRangeEvent event) {
        // Stores the range for updatePosition and jumpToLiveEdge.
        SeekRange range = event.seekRange;
        this.seekRange.setValue(range);
    }

    @Override
    public final void a(CallbackAdapter holder) {
        // A non-null target marks the playlist as multi-item, and a null target changes nothing.
        PlaylistItem item = (PlaylistItem) holder.target;
        if (item != null) {
            this.isMultiItemPlaylist.setValue(Boolean.TRUE);
        }

    }

    @Override
    public final void openCaptionsMenu() {
        // menuAdapter.target must be a ControlsManager. The settings-menu group is looked up and
        // passed to SubmenuOpener, posted on the registry's handler even if the lookup returned
        // null.
        ControlsManager registry = (ControlsManager) this.menuAdapter.target;
        BaseViewModel settingsMenu = (BaseViewModel) registry.groups.get(UiGroup.SETTINGS_MENU);
        registry.mainHandler.post(new SubmenuOpener(settingsMenu, 2));
    }

    @Override
    public final void openPlaybackRatesMenu() {
        // Same steps as openCaptionsMenu, differing only in the number given to SubmenuOpener.
        ControlsManager registry = (ControlsManager) this.menuAdapter.target;
        BaseViewModel settingsMenu = (BaseViewModel) registry.groups.get(UiGroup.SETTINGS_MENU);
        registry.mainHandler.post(new SubmenuOpener(settingsMenu, 1));
    }

    @Override
    public final void openPlaylistView() {
        // Toggles the playlist group's visibility and its "interaction" overlay. A missing group
        // or a missing visibility value leaves the playlist as it is.
        ControlsManager registry = (ControlsManager) this.pipHostHolder.registry;
        NextUpOverlayViewModel menu = (NextUpOverlayViewModel) registry.groups.get(UiGroup.PLAYLIST);
        if (menu != null) {
            Boolean isVisible = (Boolean) menu.uiLayerVisible.getValue();
            if (isVisible != null) {
                boolean visible = isVisible;
                menu.setUiLayerVisibility(!visible);
                if (!visible) {
                    menu.showOverlay("interaction", "interaction");
                } else {
                    menu.hideOverlay("interaction");
                }
            }
        }
        // The controls helper call and the settings-menu close that follow run whether or not the
        // playlist toggled.
        this.controlsHelper.a();
        TaggedAdapter menuAdapter = this.menuAdapter;
        if (menuAdapter.isSettingsMenuVisible()) {
            menuAdapter.setSettingsMenuVisible(false);
        }
    }

    @Override
    public final void pause() {
        // The settings menu is closed before control passes to the playback controller.
        TaggedAdapter menuAdapter = this.menuAdapter;
        if (menuAdapter.isSettingsMenuVisible()) {
            menuAdapter.setSettingsMenuVisible(false);
        }
        this.playbackController.b();
    }

    @Override
    public final void pauseControlsAutoHide() {
        this.controlsHelper.a();
    }

    @Override
    public final void play() {
        // After the hand-off, the controls auto-hide timer restarts so the controls stay up for a
        // full interval.
        TaggedAdapter menuAdapter = this.menuAdapter;
        if (menuAdapter.isSettingsMenuVisible()) {
            menuAdapter.setSettingsMenuVisible(false);
        }
        this.playbackController.a();
        this.resetControlsTimer();
    }

    @Override
    public final void seek(double position) {
        // The position is passed through unchanged, and jumpToLiveEdge uses the same call.
        this.playbackController.q(position);
    }

    @Override
    public final void seekBack10Seconds() {
        // The settings menu is closed before the back-seek is handed to the playback controller.
        if (this.currentPlaybackPosition != null) {
            this.controlsHelper.a();
            TaggedAdapter menuAdapter = this.menuAdapter;
            if (menuAdapter.isSettingsMenuVisible()) {
                menuAdapter.setSettingsMenuVisible(false);
            }
            this.playbackController.d();
        }
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        // isFullScreen is not set here; it changes only when the resulting fullscreen event
        // reaches onFullscreen.
        this.playerController.setFullscreen(fullscreen);
        this.resetControlsTimer();
    }

    @Override
    public final void showChapterMenu() {
        ControlsManager registry = (ControlsManager) this.chapterController.b;
        UiGroup group = UiGroup.CHAPTERS;
        HashMap groups = registry.groups;
        // If the registry has no chapters group, the method does nothing.
        ChaptersViewModel model = (ChaptersViewModel) (groups.containsKey(group) ? (BaseViewModel) groups.get(group) : null);
        if (model != null) {
            model.showChapterMenu();
        }
    }

    /**
     * Shows the layer unless an ad is playing or suppression is on, marks the host paused and
     * enters error mode. Error mode clears on the next playlist item.
     */
    public final void showErrorState() {
        PlayerEventState model = this.playerEventState;
        this.setUiLayerVisibility(!(model.adPlaying || this.suppressed));
        this.listenerHost.setPaused(true);
        this.isErrorMode.setValue(Boolean.TRUE);
    }

    @Override
    public final void toggleCaptions() {
        // Index 0 switches to track 1, and any other index switches to 0. For example, 3 becomes
        // 0. currentCaptionIndex itself updates only when onCaptionsChanged arrives.
        int subtitlesTrackIndex = this.currentCaptionIndex == 0 ? 1 : 0;
        AudioTrackController subtitlesController = this.subtitlesController;
        ((com.jwplayer.b.b.a_2) subtitlesController.delegate).a().setSubtitlesTrack(subtitlesTrackIndex);
        AudioTrackController castController = (AudioTrackController) subtitlesController.castController;
        // During an active cast session the cast plugin's active track is set too, and an update
        // is posted on its handler.
        if (castController != null && castController.isActive()) {
            CastPlugin castPlugin = (CastPlugin) castController.delegate;
            castPlugin.trackHelper.activeTrack = subtitlesTrackIndex;
            castPlugin.handler.post(new CastUpdateRunnable(castPlugin, 0));
        }

    }

    @Override
    public final void jumpToLiveEdge() {
        // Acts only for DVR content and seeks to the seek range's default live position. seekRange
        // must hold a value by then, since it is read without a null check.
        Boolean isDvr = (Boolean) this.isDVR.getValue();
        if (isDvr != null && isDvr) {
            SeekRange range = (SeekRange) this.seekRange.getValue();
            double edgeTime = range.getDefaultLivePosition();
            this.playbackController.q(edgeTime);
        }

    }

    /**
     * After super.release, drops router and controller references. Because detach uses them to
     * unregister, detach must come first.
     */
    @Override
    public final void release() {
        super.release();
        this.playbackEvents = null;
        this.playlistEvents = null;
        this.muteVolumeEvents = null;
        this.seekEvents = null;
        this.captionEvents = null;
        this.bufferEvents = null;
        this.setupEvents = null;
        this.adEvents = null;
        this.internalEvents = null;
        this.playerController = null;
        this.subtitlesController = null;
        this.playlistController = null;
        this.playerListeners = null;
    }
}
