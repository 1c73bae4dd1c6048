/*
 * Drives the main player controls by turning setup, playback, playlist, seek, ad, fullscreen and
 * cast events into writes to LiveData flags (paused, playing, buffering, prev/next, title,
 * description, setup overlay) and into decisions on whether the UI layer is shown. Listeners are
 * added in attach and removed in detach, and release nulls most collaborators, so the call order
 * must be attach, then detach, then release. Handlers share plain fields such as hasError,
 * showOnNextPlay, isAdBreakActive, isLiveStream, isUnboundedDuration and playlistSize, which carry
 * state from one event to the next. Whether the layer should show is computed by shouldShowUiLayer
 * from the shared PlayerEventState.
 */
package app.jwplayer.menu;

import androidx.appcompat.view.menu.o_2;
import androidx.lifecycle.MutableLiveData;

import com.jwplayer.b.e_2;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaylistCompleteEvent;
import com.jwplayer.pub.api.events.PlaylistEvent;
import com.jwplayer.pub.api.events.PlaylistItemEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.SeekEvent;
import com.jwplayer.pub.api.events.SeekedEvent;
import com.jwplayer.pub.api.events.SetupErrorEvent;
import com.jwplayer.pub.api.events.TimeEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.ui.g_2;
import com.longtailvideo.jwplayer.exoplayer.j_2;

import player.bridge.AudioTrackController;
import player.bridge.PlayerController;
import player.bridge.PlayerEventState;
import app.player2.ControlsVisibilityManager;
import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.CastEventRouter;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.SeekEventDispatcher;
import player.eventdispatch.SetupEventRouter;
import player.events.AdEvent;
import player.events.CastEvent2;
import player.events.FullscreenEvent2;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;
import player.events.SeekEvent2;
import player.events.SetupEvent;
import pip.PipHostHolder;
import playback.PlaybackController;
import uistate.ViewModelState;

public final class PlayerControlsViewModel
        extends BaseUiLayer
        implements
        AdvertisingEvents.OnAdBreakEndListener,
        AdvertisingEvents.OnAdBreakStartListener,
        CastingEvents.OnCastListener,
        VideoPlayerEvents.OnBufferListener,
        VideoPlayerEvents.OnErrorListener,
        VideoPlayerEvents.OnFullscreenListener,
        VideoPlayerEvents.OnPauseListener,
        VideoPlayerEvents.OnPlayListener,
        VideoPlayerEvents.OnPlaylistCompleteListener,
        VideoPlayerEvents.OnPlaylistItemListener,
        VideoPlayerEvents.OnPlaylistListener,
        VideoPlayerEvents.OnReadyListener,
        VideoPlayerEvents.OnSeekListener,
        VideoPlayerEvents.OnSeekedListener,
        VideoPlayerEvents.OnSetupErrorListener,
        VideoPlayerEvents.OnTimeListener {
    public final MutableLiveData isPaused;
    public final MutableLiveData isPlaying;
    public final MutableLiveData hasMultiplePlaylistItems;
    public final MutableLiveData isPrevVisible;
    public final MutableLiveData isNextVisible;
    public final MutableLiveData isCastActive;
    public final MutableLiveData isBuffering;
    public final MutableLiveData isFullscreenLayout;
    public final MutableLiveData isFullscreen;
    public final MutableLiveData isTitleVisible;
    public final MutableLiveData itemDescription;
    public final MutableLiveData isDescriptionVisible;
    public final MutableLiveData isCastMenuVisible;
    public final MutableLiveData isSetupVisible;
    public final MutableLiveData itemTitle;

    public o_2 menuPresenter;
    public PlayerConfig config;

    /**
     * Set by player and setup errors and cleared only by resetState; while set, onFullscreen keeps
     * title and description hidden.
     */
    public boolean hasError = false;
    /**
     * One-shot flag: the next onPlay shows the UI layer and calls handleFirstPlay, then clears it;
     * resetState and onAdBreakEnd set it again.
     */
    public boolean showOnNextPlay = false;
    /**
     * True from ad break start to ad break end; onBuffer keeps the UI layer hidden while it is
     * set.
     */
    public boolean isAdBreakActive = false;
    public boolean isWaitingForPlay = false;
    /**
     * Both flags are derived from the time event's duration in onTime; isLiveStream keeps
     * prev/next untouched in onPlay and onPause.
     */
    public boolean isLiveStream = false;
    public boolean isUnboundedDuration = false;
    public int currentItemIndex = 0;
    /**
     * Set from the last playlist event and 0 until one arrives; a size above one makes
     * hasMultiplePlaylistItems true.
     */
    public int playlistSize = 0;
    /**
     * Copied into isCastMenuVisible on every play event.
     */
    public boolean keepControlsVisible;
    public boolean castingMenuDisplayed;

    public final e_2 eventEmitter;

    public PlayerController playerCore;
    public final PlayerEventState playerModel;

    public AudioTrackController adBreakTracker;

    public ControlsEventRouter controlsEvents;
    public PlaybackEventRouter playerEvents;
    public PlaylistEventRouter playlistEvents;
    public SeekEventDispatcher seekEvents;
    public SetupEventRouter readyEvents;
    public AdEventDispatcher adEvents;
    public FullscreenEventDispatcher fullscreenEvents;
    /**
     * Final and not nulled by release, unlike the other routers.
     */
    public final CastEventRouter castEvents;

    public PipHostHolder pipHostHolder;
    public boolean pipAvailable;
    public final MutableLiveData pipButtonVisibility = new MutableLiveData();

    public PlayerControlsViewModel(
            ViewModelState viewModelState,
            PlayerController playerController,
            PlaybackController playbackController,
            AudioTrackController audioTrackController,
            SetupEventRouter setupEventRouter,
            ControlsEventRouter controlsEventRouter,
            PlaybackEventRouter playbackEventRouter,
            PlaylistEventRouter playlistEventRouter,
            SeekEventDispatcher seekEventDispatcher,
            AdEventDispatcher adEventDispatcher,
            FullscreenEventDispatcher fullscreenEventDispatcher,
            CastEventRouter castEventRouter,
            ControlsVisibilityManager controlsVisibilityManager,
            g_2 uiComponent,
            PlayerEventState playerModel,
            o_2 mPresenter
    ) {
        super(controlsEventRouter, uiComponent, viewModelState, controlsVisibilityManager, playerModel);
        this.isPaused = new MutableLiveData();
        this.isPlaying = new MutableLiveData();
        this.hasMultiplePlaylistItems = new MutableLiveData();
        this.isPrevVisible = new MutableLiveData();
        this.isNextVisible = new MutableLiveData();
        this.isCastActive = new MutableLiveData();
        this.isBuffering = new MutableLiveData();
        this.isFullscreenLayout = new MutableLiveData();
        this.isFullscreen = new MutableLiveData();
        this.isTitleVisible = new MutableLiveData();
        this.itemDescription = new MutableLiveData();
        this.isDescriptionVisible = new MutableLiveData();
        this.isCastMenuVisible = new MutableLiveData();
        this.isSetupVisible = new MutableLiveData();
        this.itemTitle = new MutableLiveData();

        this.playerCore = playerController;
        this.eventEmitter = playbackController;
        this.adBreakTracker = audioTrackController;
        this.playerEvents = playbackEventRouter;
        this.playlistEvents = playlistEventRouter;
        this.seekEvents = seekEventDispatcher;
        this.readyEvents = setupEventRouter;
        this.adEvents = adEventDispatcher;
        this.fullscreenEvents = fullscreenEventDispatcher;
        this.playerModel = playerModel;
        this.castEvents = castEventRouter;
        this.menuPresenter = mPresenter;
    }

    @Override
    public final void setSuppressed(boolean suppressed) {
        // Returns early when nothing changes so repeated calls skip the recompute; the field must
        // be written before shouldShowUiLayer, which reads it.
        if (this.suppressed == suppressed) return;
        this.suppressed = suppressed;
        setUiLayerVisibility(shouldShowUiLayer());
    }

    public final void handleFirstPlay() {
        // Reached only from onPlay while showOnNextPlay is set.
        resetControlsTimer();
    }

    /**
     * Runs on the ready event: clears error and suppression, arms isWaitingForPlay and
     * showOnNextPlay, and puts the controls into a paused, setup-visible state with the UI layer
     * shown.
     */
    public final void resetState() {
        hasError = false;
        this.suppressed = false;
        isWaitingForPlay = true;
        showOnNextPlay = true;
        isPaused.setValue(true);
        isPlaying.setValue(false);
        isCastActive.setValue(false);
        isBuffering.setValue(false);
        hasMultiplePlaylistItems.setValue(false);
        isPrevVisible.setValue(false);
        isNextVisible.setValue(false);
        isSetupVisible.setValue(true);
        isTitleVisible.setValue(false);
        isDescriptionVisible.setValue(false);
        isCastMenuVisible.setValue(false);
        setUiLayerVisibility(true);
    }

    @Override
    public final void attach(PlayerConfig config) {
        super.attach(config);
        // Kept for the handlers; detach nulls it, so onFullscreen, onPlay and onPlaylistComplete
        // rely on running only while attached.
        this.config = config;

        // Initialize visibility logic
        isPaused.setValue(false);
        // attach starts with isPaused false, and the later ready event sets it true through
        // resetState.
        isPlaying.setValue(false);
        hasMultiplePlaylistItems.setValue(false);
        isPrevVisible.setValue(false);
        isNextVisible.setValue(false);
        isCastActive.setValue(false);
        isBuffering.setValue(false);
        isFullscreenLayout.setValue(false);
        isFullscreen.setValue(false);
        isSetupVisible.setValue(true);

        // Register event handlers
        readyEvents.addListener(SetupEvent.READY, this);
        readyEvents.addListener(SetupEvent.SETUP_ERROR, this);

        playerEvents.addListener(PlaybackEvent.ERROR, this);
        playerEvents.addListener(PlaybackEvent.PLAY, this);
        playerEvents.addListener(PlaybackEvent.PAUSE, this);
        playerEvents.addListener(PlaybackEvent.BUFFER, this);

        playlistEvents.addListener(PlaylistEvent2.PLAYLIST_COMPLETE, this);
        playlistEvents.addListener(PlaylistEvent2.PLAYLIST_ITEM, this);
        playlistEvents.addListener(PlaylistEvent2.PLAYLIST, this);

        seekEvents.addListener(SeekEvent2.SEEKED, this);
        seekEvents.addListener(SeekEvent2.SEEK, this);
        seekEvents.addListener(SeekEvent2.TIME, this);

        adEvents.addListener(AdEvent.AD_BREAK_START, this);
        adEvents.addListener(AdEvent.AD_BREAK_END, this);

        fullscreenEvents.addListener(FullscreenEvent2.FULLSCREEN, this);

        castEvents.addListener(CastEvent2.CAST, this);

        // Title and description visibility come from the config
        itemTitle.setValue("");
        itemDescription.setValue("");
        // Title and description start empty, and until events refine it their visibility comes
        // straight from the config.
        isTitleVisible.setValue(config.getDisplayTitle());
        isDescriptionVisible.setValue(config.getDisplayDescription());

        // Remember whether the casting menu is displayed
        castingMenuDisplayed = config.getUiConfig().isCastingMenuDisplayed();
    }

    @Override
    public final void detach() {
        super.detach();

        // Unregister event handlers
        readyEvents.removeListener(SetupEvent.SETUP_ERROR, this);
        readyEvents.removeListener(SetupEvent.READY, this);

        playerEvents.removeListener(PlaybackEvent.PLAY, this);
        playerEvents.removeListener(PlaybackEvent.PAUSE, this);
        playerEvents.removeListener(PlaybackEvent.ERROR, this);
        playerEvents.removeListener(PlaybackEvent.BUFFER, this);

        playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_COMPLETE, this);
        playlistEvents.removeListener(PlaylistEvent2.PLAYLIST_ITEM, this);
        playlistEvents.removeListener(PlaylistEvent2.PLAYLIST, this);

        seekEvents.removeListener(SeekEvent2.SEEK, this);
        seekEvents.removeListener(SeekEvent2.SEEKED, this);
        seekEvents.removeListener(SeekEvent2.TIME, this);

        adEvents.removeListener(AdEvent.AD_BREAK_START, this);
        adEvents.removeListener(AdEvent.AD_BREAK_END, this);

        fullscreenEvents.removeListener(FullscreenEvent2.FULLSCREEN, this);

        castEvents.removeListener(CastEvent2.CAST, this);

        // Cleared only after every listener is removed, so no handler that reads config can still
        // be reached.
        config = null;
    }

    @Override
    public final void release() {
        super.release();

        // Nulls the routers detach uses, which is why detach must run first; castEvents stays set
        // because it is final.
        this.playerCore = null;
        this.adBreakTracker = null;
        this.playerEvents = null;
        this.playlistEvents = null;
        this.seekEvents = null;
        this.readyEvents = null;
        this.adEvents = null;
        this.fullscreenEvents = null;

        menuPresenter = null;
    }

    // Event listeners

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent adBreakEndEvent) {
        // Clearing the break flag does not show the UI by itself; the re-armed showOnNextPlay lets
        // the next play event do that.
        isAdBreakActive = false;
        showOnNextPlay = true;
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent adBreakStartEvent) {
        isAdBreakActive = true;
        // Both the setup overlay and the UI layer hide for the break.
        isSetupVisible.setValue(false);
        setUiLayerVisibility(false);
    }

    @Override
    public final void onBuffer(BufferEvent bufferEvent) {
        // The layer shows only if no ad is playing, controls are not suppressed and no ad break is
        // open; e.g. buffering inside a break keeps it hidden even when adPlaying is false.
        setUiLayerVisibility(!playerModel.adPlaying && !suppressed && !isAdBreakActive);

        isCastActive.setValue(false);
        isPaused.setValue(false);
        isPlaying.setValue(false);
        isBuffering.setValue(true);
    }

    @Override
    public final void onCast(CastEvent castEvent) {
        boolean isCastActiveValue;
        // A null stored value counts as false.
        Boolean isCastActive = (Boolean) this.isCastActive.getValue();
        if (isCastActive == null) {
            isCastActiveValue = false;
        } else {
            isCastActiveValue = isCastActive;
        }

        hasMultiplePlaylistItems.setValue(playlistSize > 1);

        // The local is reassigned to the opposite of the previous stored value and drives
        // prev/next, so a previous false or null makes them visible; the stored flag is then
        // written false regardless.
        isCastActive = !isCastActiveValue;
        this.isPrevVisible.setValue(isCastActive);
        this.isNextVisible.setValue(isCastActive);
        this.isCastActive.setValue(false);
        this.isPaused.setValue(false);
        this.isPlaying.setValue(false);
        this.isBuffering.setValue(true);

        // An inactive cast replaces the buffering state just written with a paused one.
        if (!castEvent.isActive()) {
            this.isPaused.setValue(true);
            this.isPlaying.setValue(false);
            this.isBuffering.setValue(false);
        }

        // Visibility is recomputed from the shared model only after all flags are written.
        this.setUiLayerVisibility(shouldShowUiLayer());
    }

    @Override
    public final void onError(ErrorEvent errorEvent) {
        hasError = true;
        // Shares the failure path with onSetupError.
        onPlaybackFailed();
    }

    @Override
    public final void onFullscreen(FullscreenEvent fullscreenEvent) {
        isFullscreen.setValue(fullscreenEvent.getFullscreen());
        isFullscreenLayout.setValue(fullscreenEvent.getFullscreen());

        // hasError keeps title and description hidden after an error even when the config enables
        // them.
        isTitleVisible.setValue(config.getDisplayTitle() && !hasError);
        isDescriptionVisible.setValue(config.getDisplayDescription() && !hasError);
    }

    @Override
    public final void onPause(PauseEvent pauseEvent) {
        // Unlike onBuffer, isAdBreakActive is not checked here.
        setUiLayerVisibility(!(playerModel.adPlaying || suppressed));
        isPaused.setValue(true);
        isPlaying.setValue(false);
        isBuffering.setValue(false);
        isCastActive.setValue(false);

        // E.g. playlistSize 1 gives false and 3 gives true.
        hasMultiplePlaylistItems.setValue(playlistSize > 1);

        // For live streams prev/next keep whatever onTime last set.
        if (!isLiveStream) {
            isPrevVisible.setValue(true);
            isNextVisible.setValue(true);
        }
    }

    @Override
    public final void onPlay(PlayEvent playEvent) {
        this.isWaitingForPlay = false;
        this.isSetupVisible.setValue(false);

        this.isPaused.setValue(false);
        this.isPlaying.setValue(true);

        if (!this.isLiveStream) {
            this.isPrevVisible.setValue(true);
            this.isNextVisible.setValue(true);
        }

        this.isBuffering.setValue(false);
        this.isCastActive.setValue(false);

        hasMultiplePlaylistItems.setValue(playlistSize > 1);
        // The cast requires the session's player to be a j_2, or it throws ClassCastException;
        // title and description show only when the config allows and its v() returns false.
        isTitleVisible.setValue(config.getDisplayTitle() && !((j_2) playerCore.playbackSession.player).v());
        isDescriptionVisible.setValue(config.getDisplayDescription() && !((j_2) playerCore.playbackSession.player).v());
        isCastMenuVisible.setValue(keepControlsVisible);

        // Cleared before showing, so only the first play after ready or after an ad break shows
        // the layer and calls handleFirstPlay.
        if (showOnNextPlay) {
            showOnNextPlay = false;
            setUiLayerVisibility(!(playerModel.adPlaying || suppressed));
            handleFirstPlay();
        }
    }

    @Override
    public final void onPlaylist(PlaylistEvent playlistEvent) {
        // Only the size is kept; the current index comes from playlist item events.
        playlistSize = playlistEvent.getPlaylist().size();
    }

    @Override
    public final void onPlaylistComplete(PlaylistCompleteEvent playlistCompleteEvent) {
        isWaitingForPlay = false;
        // Completion shows the UI layer unless an ad plays or controls are suppressed, and unlike
        // onFullscreen ignores hasError for title and description.
        setUiLayerVisibility(!(playerModel.adPlaying || suppressed));
        isCastActive.setValue(true);
        isPaused.setValue(false);
        isPlaying.setValue(false);
        hasMultiplePlaylistItems.setValue(false);
        isPrevVisible.setValue(false);
        isNextVisible.setValue(false);
        isBuffering.setValue(false);

        isTitleVisible.setValue(config.getDisplayTitle());
        isDescriptionVisible.setValue(config.getDisplayDescription());
        isSetupVisible.setValue(false);
    }

    @Override
    public final void onPlaylistItem(PlaylistItemEvent playlistItemEvent) {
        String title = playlistItemEvent.getPlaylistItem().getTitle();
        // Null title or description become empty strings, so observers never receive null.
        if (title == null) {
            title = "";
        }
        String description = playlistItemEvent.getPlaylistItem().getDescription();
        if (description == null) {
            description = "";
        }
        itemTitle.setValue(title);
        itemDescription.setValue(description);

        currentItemIndex = playlistItemEvent.getIndex();
        // Written directly, without the visibility recompute that setSuppressed performs.
        suppressed = false;
    }

    @Override
    public final void onReady(ReadyEvent readyEvent) {
        resetState();
    }

    @Override
    public final void onSeek(SeekEvent seekEvent) {
        AudioTrackController castManager = playerCore.castManager;
        // While a cast manager exists and is active, seeks leave visibility alone; a null manager
        // counts as not casting.
        if (castManager != null && castManager.isActive()) {
            return;
        }
        // Hidden during the seek, shown again by onSeeked.
        setUiLayerVisibility(false);
    }

    @Override
    public final void onSeeked(SeekedEvent seekedEvent) {
        AudioTrackController castManager = playerCore.castManager;
        if (castManager != null && castManager.isActive()) {
            return;
        }
        setUiLayerVisibility(true);
    }

    @Override
    public final void onSetupError(SetupErrorEvent setupErrorEvent) {
        hasError = true;
        onPlaybackFailed();
    }

    @Override
    public final void onTime(TimeEvent timeEvent) {
        // Returns early when the duration repeats the mode already recorded, so repeated ticks do
        // not rewrite prev/next; e.g. a second -1.0 tick on a live stream is skipped.
        if ((timeEvent.getDuration() == -1.0 && this.isLiveStream) || (timeEvent.getDuration() < -1.0 && this.isUnboundedDuration)) return;

        // Traced: -5.0 sets unbounded, shows prev/next and clears live; -1.0 clears unbounded,
        // sets live and hides prev/next; 120.0 clears both flags and leaves prev/next as they
        // were.
        if (timeEvent.getDuration() < -1.0) {
            this.isUnboundedDuration = true;
            isPrevVisible.setValue(true);
            isNextVisible.setValue(true);
        } else {
            this.isUnboundedDuration = false;
        }

        if (timeEvent.getDuration() == -1.0) {
            this.isLiveStream = true;
            isPrevVisible.setValue(false);
            isNextVisible.setValue(false);
        } else {
            this.isLiveStream = false;
        }
    }

    public final void onPlaybackFailed() {
        // Shared by onError and onSetupError: visibility comes from shouldShowUiLayer, then every
        // playback, navigation, cast menu and setup flag is cleared.
        this.setUiLayerVisibility(this.shouldShowUiLayer());
        this.hasMultiplePlaylistItems.setValue(false);
        this.isPrevVisible.setValue(false);
        this.isNextVisible.setValue(false);
        this.isCastActive.setValue(false);
        this.isBuffering.setValue(false);
        this.isPaused.setValue(false);
        this.isPlaying.setValue(false);
        this.isCastMenuVisible.setValue(false);
        this.isSetupVisible.setValue(false);
    }

    public final boolean shouldShowUiLayer() {
        // E.g. PAUSED with no ad and not suppressed gives true, PLAYING with castActive false
        // gives false, and any state gives false while an ad plays or controls are suppressed.
        return (playerModel.playerState == PlayerState.BUFFERING
                || playerModel.playerState == PlayerState.ERROR
                || playerModel.castActive
                || playerModel.playerState == PlayerState.PAUSED
                || playerModel.playerState == PlayerState.COMPLETE) && !playerModel.adPlaying && !suppressed;
    }
}
