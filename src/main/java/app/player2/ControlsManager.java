/*
 * Builds the player's UI view models, one per UiGroup, and wires each to the event routers held in
 * the ParserRegistry and to the player, playback, cast, captions, quality, audio-track, chapter
 * and feed collaborators passed to the constructor. The constructor stores those collaborators and
 * then fills the groups map, inline when it already runs on the main looper and otherwise by
 * posting a TaskRunnable to mainHandler. Once groups is filled, applyConfig hands a PlayerConfig
 * to each eligible view model and updateVisibility shows UI layers according to the current
 * UiState. Both methods read only the map, so before it is filled they find no view models to act
 * on.
 */
package app.player2;

import app.bridge.TaggedAdapter;

import chapters.ChapterState;

import android.os.Handler;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;

import player.bridge.AudioTrackController;
import player.bridge.CastState;
import player.bridge.JsControlCommands;
import player.bridge.PlayerController;
import player.bridge.PlayerEventState;

import com.google.android.gms.cast.framework.SessionManager;

import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.AudioTrackEventDispatcher;
import player.eventdispatch.BufferEventDispatcher;
import player.eventdispatch.CaptionEventDispatcher;
import player.eventdispatch.CastEventRouter;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.InternalEventRouter;
import player.eventdispatch.LevelEventDispatcher;
import player.eventdispatch.MuteVolumeEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.SeekEventDispatcher;
import player.eventdispatch.SetupEventRouter;
import player.eventdispatch.ViewableEventRouter;

import app.jwplayer.menu.AdControlsViewModel;
import app.jwplayer.menu.AdOverlayViewModel;
import app.jwplayer.menu.AudioTracksMenu;
import app.jwplayer.menu.AutoHideViewModel;
import app.jwplayer.menu.BaseUiLayer;
import app.jwplayer.menu.BaseViewModel;
import app.jwplayer.menu.CaptionsMenu;
import app.jwplayer.menu.CastingMenu;
import app.jwplayer.menu.ChaptersMenuViewModel;
import app.jwplayer.menu.ErrorOverlay;
import app.jwplayer.menu.LogoOverlay;
import app.jwplayer.menu.NextUpOverlay;
import app.jwplayer.menu.NextUpOverlayViewModel;
import app.jwplayer.menu.PlaybackRatesMenuViewModel2;
import app.jwplayer.menu.PlayerControlsViewModel;
import app.jwplayer.menu.PlayerViewModel;
import app.jwplayer.menu.QualityMenuViewModel;
import app.jwplayer.menu.SettingsMenu;
import app.jwplayer.menu.TitleOverlayViewModel;

import overlay.OverlaySetup;

import app.events.parse.ParserRegistry;

import pip.PipHostHolder;

import playback.AdClickCallback;
import playback.PlaybackController;

import feed.FeedController;
import quality.QualitySelector;

import app.media2.HandlerRegistry;
import registry.HandlerSetup;

import app.task.TaskRunnable;

import app.thumbnails.ThumbnailProvider;

import uistate.ViewModelState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * Every field is public and final, so the references are fixed after construction, but the
 * contents of groups and of the caller's groupList still change when createGroups runs.
 */
public final class ControlsManager {
    public final FeedController cueProvider;
    public final ThumbnailProvider settingsProvider;
    public final CastState routeGate;
    public final MediaRouter mediaRouteState;
    public final JsControlCommands seekBarState;
    public final PlaybackController playerApi;
    public final PlayerController castRouter;
    public final Handler mainHandler;
    public final com.airbnb.lottie.network.b_2 assets;
    public final ViewModelState playerState;
    public final ParserRegistry components;
    /**
     * Raw map from UiGroup to BaseViewModel. It is created empty by this initializer before the
     * constructor body runs, filled only by createGroups, and read by updateVisibility and
     * applyConfig. A second put for the same UiGroup replaces the earlier view model.
     */
    public final HashMap groups = new HashMap();
    public final ControlsVisibilityManager host;
    /**
     * List owned by the caller and passed into the constructor; createGroups appends the
     * controlbar PlayerViewModel to it, so the caller sees that view model without going through
     * groups.
     */
    public final ArrayList groupList;
    public final QualitySelector previewProvider;
    public final InternalEventRouter uiConfig;
    public final JsControlCommands adsState;
    public final ChapterState adsManager;
    public final SessionManager castingHelper;
    public final AdClickCallback adsTracker;
    /**
     * playbackGate, qualityGate and analytics all hold AudioTrackController instances. The
     * constructor fills them from the audioTrackController, captionsController and
     * analyticsController parameters respectively, so qualityGate is the one the captions menu and
     * PlayerViewModel receive.
     */
    public final AudioTrackController playbackGate;
    public final AudioTrackController qualityGate;
    public final AudioTrackController analytics;

    /**
     * Several parameters land in fields with different names: resources becomes assets,
     * listenerParsers becomes components, mediaRouteSelector becomes mediaRouteState,
     * adClickCallback becomes adsTracker and castState becomes routeGate. All fields are assigned
     * before the thread check below, so createGroups can read every one of them whichever way it
     * is reached.
     */
    public ControlsManager(com.airbnb.lottie.network.b_2 resources, ViewModelState playerState, ParserRegistry listenerParsers, PlayerController castRouter, PlaybackController playerApi, Handler mainHandler, ControlsVisibilityManager host, ArrayList groupList, ThumbnailProvider settingsProvider, MediaRouter mediaRouteSelector, SessionManager castingHelper, InternalEventRouter uiConfig, ChapterState adsManager, AudioTrackController analyticsController, QualitySelector previewProvider, AudioTrackController audioTrackController, JsControlCommands seekBarState, AudioTrackController captionsController, FeedController cueProvider, JsControlCommands adsState, AdClickCallback adClickCallback, CastState castState) {
        this.assets = resources;
        this.playerState = playerState;
        this.components = listenerParsers;
        this.castRouter = castRouter;
        this.playerApi = playerApi;
        this.analytics = analyticsController;
        this.mainHandler = mainHandler;
        this.host = host;
        this.groupList = groupList;
        this.castingHelper = castingHelper;
        this.uiConfig = uiConfig;
        this.adsManager = adsManager;
        this.previewProvider = previewProvider;
        this.playbackGate = audioTrackController;
        this.seekBarState = seekBarState;
        this.qualityGate = captionsController;
        this.cueProvider = cueProvider;
        this.settingsProvider = settingsProvider;
        this.mediaRouteState = mediaRouteSelector;
        this.adsState = adsState;
        this.adsTracker = adClickCallback;
        this.routeGate = castState;
        // View models are built inline only when the constructor runs on the main looper's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            createGroups();
        } else {
            // Off the main thread nothing is built here; a TaskRunnable holding this instance is
            // posted to mainHandler. Until it has run, groups stays empty, so applyConfig and
            // updateVisibility called before then find no view models.
            mainHandler.post(new TaskRunnable(this, 21));
        }
    }

    /**
     * Makes UI layers visible; it never hides any, so a layer that is already visible stays
     * visible whatever the state.
     */
    public final void updateVisibility() {
        ViewModelState viewModelState = this.playerState;
        // When the ViewModelState is disabled the method returns before reading the state, so no
        // layer is touched and host.b() is not called.
        if (viewModelState.disabled) {
            return;
        }
        // The cast trusts the LiveData to hold a UiState. If the value is still null,
        // playbackActive is false and the PLAYING check below also fails.
        UiState uiState = (UiState) viewModelState.uiState.getValue();
        // The control bar is only revealed while playback is active
        boolean playbackActive = uiState == UiState.PLAYING || uiState == UiState.PAUSED || uiState == UiState.LOADING;
        // HashMap iteration order is unspecified, so the order in which layers are made visible is
        // not defined. Entries that are not BaseUiLayer are passed over without any call.
        for (UiGroup uiGroup : (Set<UiGroup>) this.groups.keySet()) {
            BaseViewModel baseViewModel = (BaseViewModel) this.groups.get(uiGroup);
            // The controlbar PlayerViewModel is the only entry held back. Traced with PAUSED:
            // playbackActive is true, so every BaseUiLayer including PlayerViewModel is set
            // visible, and host.b() below is skipped because the state is not PLAYING.
            if (baseViewModel instanceof PlayerViewModel && !playbackActive) {
                continue;
            }
            if (baseViewModel instanceof BaseUiLayer) {
                ((BaseUiLayer) baseViewModel).setUiLayerVisibility(Boolean.TRUE);
            }
        }
        // Runs after all layers have been handled, and only for PLAYING, not for PAUSED or
        // LOADING.
        if (uiState == UiState.PLAYING) {
            this.host.b();
        }
    }

    /**
     * Builds 17 view models and registers each under its own UiGroup. The order matters: the
     * submenus must exist before SettingsMenu, and SettingsMenu, the adapters and
     * PlayerControlsViewModel before PlayerViewModel. PlayerViewModel, PlayerControlsViewModel and
     * NextUpOverlay must all exist before the playlist and casting view models that receive them
     * in lists. A second call replaces every entry in groups and appends another PlayerViewModel
     * to groupList.
     */
    public final void createGroups() {
        new HandlerSetup();
        ParserRegistry parserRegistry = this.components;
        // The routers are read once from the ParserRegistry and the same instances are shared by
        // many view models. controlsController2 below is a second read of the same
        // controlsEventRouter field.
        ControlsEventRouter controlsController = parserRegistry.controlsEventRouter;
        PlaylistEventRouter playlistEvents = parserRegistry.playlistEventRouter;
        AdEventDispatcher beforePlayEventDispatcher = parserRegistry.adEventDispatcher;
        PlaybackEventRouter playEventDispatcher = parserRegistry.playbackEventRouter;
        JsControlCommands seekBarState = this.seekBarState;
        AdControlsViewModel adControlsViewModel = new AdControlsViewModel(controlsController, seekBarState, playlistEvents, beforePlayEventDispatcher, playEventDispatcher);

        UiGroup uiGroup = UiGroup.PLAYER_CONTROLS_CONTAINER;
        this.groups.put(uiGroup, adControlsViewModel);
        ControlsEventRouter controlsController2 = parserRegistry.controlsEventRouter;
        SeekEventDispatcher seekEvents = parserRegistry.seekEventDispatcher;
        ViewableEventRouter viewableEvents = parserRegistry.viewableEventRouter;
        // NextUpOverlay gets its collaborators by direct field assignment after construction
        // rather than through the constructor. Field names do not match the values:
        // nextUpController receives analytics and analyticsController receives cueProvider, a
        // FeedController.
        NextUpOverlay nextUpOverlay = new NextUpOverlay(controlsController2);
        nextUpOverlay.relatedPlaylist = new ArrayList();
        // Duration and position start at -1.0 rather than 0.0, and both flags start false.
        nextUpOverlay.duration = -1.0d;
        nextUpOverlay.position = -1.0d;
        nextUpOverlay.viewable = false;
        nextUpOverlay.showingRelated = false;
        nextUpOverlay.playlistEvents = playlistEvents;
        nextUpOverlay.seekEvents = seekEvents;
        nextUpOverlay.viewableEvents = viewableEvents;
        nextUpOverlay.adEvents = beforePlayEventDispatcher;
        nextUpOverlay.nextUpController = this.analytics;
        nextUpOverlay.analyticsController = this.cueProvider;
        nextUpOverlay.playlistController = this.playerApi;
        nextUpOverlay.thumbnailUrl = new androidx.lifecycle.MutableLiveData();
        nextUpOverlay.title = new androidx.lifecycle.MutableLiveData();
        nextUpOverlay.timeRemaining = new androidx.lifecycle.MutableLiveData();
        nextUpOverlay.errorEvents = playEventDispatcher;

        UiGroup uiGroup2 = UiGroup.NEXT_UP;
        this.groups.put(uiGroup2, nextUpOverlay);
        ControlsVisibilityManager visibilityManager = this.host;
        // Registered under SIDE_SEEK and given host directly.
        AutoHideViewModel autoHideViewModel = new AutoHideViewModel(this.playerApi, visibilityManager, controlsController2);

        UiGroup uiGroup3 = UiGroup.SIDE_SEEK;
        this.groups.put(uiGroup3, autoHideViewModel);
        PlayerController playerController = this.castRouter;
        PlayerEventState playerEventState = playerController.playerModel;

        ViewModelState viewModelState = this.playerState;
        // host is passed in two separate parameter positions here, as it also is for
        // PlayerControlsViewModel and PlayerViewModel.
        LogoOverlay logoOverlay = new LogoOverlay(controlsController2, visibilityManager, viewModelState, visibilityManager, playerEventState);
        logoOverlay.adEvents = beforePlayEventDispatcher;
        logoOverlay.logoVisible = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);

        UiGroup uiGroup4 = UiGroup.LOGO_VIEW;
        this.groups.put(uiGroup4, logoOverlay);

        // The local names do not follow the types: adLifecycleEvents is the SetupEventRouter.
        SetupEventRouter adLifecycleEvents = parserRegistry.setupEventRouter;
        ErrorOverlay errorOverlay = new ErrorOverlay(controlsController2);
        errorOverlay.errorEvents = playEventDispatcher;
        errorOverlay.playlistEvents = playlistEvents;
        errorOverlay.setupEvents = adLifecycleEvents;
        errorOverlay.errorMessage = new androidx.lifecycle.MutableLiveData();
        errorOverlay.errorCode = new androidx.lifecycle.MutableLiveData();

        UiGroup uiGroup6 = UiGroup.ERROR;
        this.groups.put(uiGroup6, errorOverlay);

        TitleOverlayViewModel titleOverlayViewModel = new TitleOverlayViewModel(controlsController2);
        titleOverlayViewModel.castActive = false;
        titleOverlayViewModel.title = new androidx.lifecycle.MutableLiveData();
        titleOverlayViewModel.titleVisible = new androidx.lifecycle.MutableLiveData();
        titleOverlayViewModel.description = new androidx.lifecycle.MutableLiveData();
        titleOverlayViewModel.descriptionVisible = new androidx.lifecycle.MutableLiveData();
        titleOverlayViewModel.imageUrl = new androidx.lifecycle.MutableLiveData();
        titleOverlayViewModel.playEvents = playEventDispatcher;
        titleOverlayViewModel.playlistEvents = playlistEvents;
        titleOverlayViewModel.beforePlayEvents = beforePlayEventDispatcher;
        titleOverlayViewModel.lifecycleEvents = adLifecycleEvents;
        // Likewise castEventRouter holds the FullscreenEventDispatcher and relatedEventRouter
        // holds the CastEventRouter. Go by the types when tracing which events reach a view model.
        FullscreenEventDispatcher castEventRouter = parserRegistry.fullscreenEventDispatcher;
        CastEventRouter relatedEventRouter = parserRegistry.castEventRouter;
        titleOverlayViewModel.fullscreenEvents = castEventRouter;
        titleOverlayViewModel.castEvents = relatedEventRouter;
        titleOverlayViewModel.player = playerController;

        UiGroup uiGroup7 = UiGroup.OVERLAY;
        this.groups.put(uiGroup7, titleOverlayViewModel);
        com.airbnb.lottie.network.b_2 resources = this.assets;
        ControlsVisibilityManager visibilityManager2 = this.host;
        PlayerEventState playerEventState2 = playerController.playerModel;
        ViewModelState viewModelState2 = this.playerState;
        PlaybackController playerApi = this.playerApi;
        AudioTrackController analyticsController = this.analytics;
        // Registered under CENTER_CONTROLS; the same instance is also placed in the lists given to
        // SettingsMenu, NextUpOverlayViewModel and CastingMenu. The final argument is a callback
        // holding this instance.
        PlayerControlsViewModel centerControlsViewModel = new PlayerControlsViewModel(
                viewModelState2, playerController, playerApi, analyticsController, adLifecycleEvents, controlsController2,
                playEventDispatcher, playlistEvents, seekEvents, beforePlayEventDispatcher, castEventRouter, relatedEventRouter,
                visibilityManager2, visibilityManager2, playerEventState2, new androidx.appcompat.view.menu.o_2(this, 16));

        this.groups.put(UiGroup.CENTER_CONTROLS, centerControlsViewModel);
        new ArrayList().add(nextUpOverlay);

        // The three settings submenus and the rates menu are built first because SettingsMenu
        // takes each of them as an argument.
        CaptionEventDispatcher captionEvents = parserRegistry.captionEventDispatcher;
        UiGroup uiGroup8 = UiGroup.SETTINGS_CAPTIONS_SUBMENU;
        CaptionsMenu captionsMenu = new CaptionsMenu(controlsController2, uiGroup8, visibilityManager);
        captionsMenu.captionEvents = captionEvents;
        captionsMenu.playlistEvents = playlistEvents;
        // qualityGate holds the controller passed to the constructor as captionsController.
        captionsMenu.captionsController = this.qualityGate;
        this.groups.put(uiGroup8, captionsMenu);

        Object resolutionPattern = QualityMenuViewModel.RESOLUTION_PATTERN;
        LevelEventDispatcher levelEvents = parserRegistry.levelEventDispatcher;

        UiGroup uiGroup9 = UiGroup.SETTINGS_QUALITY_SUBMENU;
        QualityMenuViewModel qualityMenuViewModel = new QualityMenuViewModel(controlsController2, uiGroup9, visibilityManager);
        // The fixed label "Auto" is set here. previewProvider, the QualitySelector from the
        // constructor, becomes the menu's qualitySelector.
        qualityMenuViewModel.defaultQualityLabel = "Auto";
        qualityMenuViewModel.resources = resources;
        qualityMenuViewModel.playerEvents = levelEvents;
        qualityMenuViewModel.playlistEvents = playlistEvents;
        qualityMenuViewModel.qualitySelector = previewProvider;
        qualityMenuViewModel.visualQualityLabel = new androidx.lifecycle.MutableLiveData();

        this.groups.put(uiGroup9, qualityMenuViewModel);
        AudioTrackEventDispatcher audioTrackEvents = parserRegistry.audioTrackEventDispatcher;
        UiGroup uiGroup10 = UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU;
        AudioTracksMenu audioTracksMenu = new AudioTracksMenu(controlsController2, uiGroup10, visibilityManager);
        audioTracksMenu.audioMenuIconVisible = new androidx.lifecycle.MutableLiveData();
        audioTracksMenu.audioTrackEvents = audioTrackEvents;
        audioTracksMenu.playlistEvents = playlistEvents;
        // playbackGate holds the controller passed to the constructor as audioTrackController.
        audioTracksMenu.audioTrackController = this.playbackGate;
        this.groups.put(uiGroup10, audioTracksMenu);

        PlaybackRatesMenuViewModel2 ratesMenuViewModel = new PlaybackRatesMenuViewModel2(this.castRouter, this.playerApi, playEventDispatcher, playlistEvents, seekEvents, controlsController2, visibilityManager);

        this.groups.put(UiGroup.SETTINGS_PLAYBACK_SUBMENU, ratesMenuViewModel);
        ArrayList viewModels = new ArrayList();
        viewModels.add(centerControlsViewModel);

        PlayerEventState playerEventState3 = this.castRouter.playerModel;
        // SettingsMenu receives the same submenu objects that are already registered under their
        // own submenu groups, so changes made through either path act on one shared instance.
        SettingsMenu settingsMenu = new SettingsMenu(controlsController2, playlistEvents, castEventRouter, qualityMenuViewModel,
                captionsMenu, audioTracksMenu, ratesMenuViewModel, this.mainHandler, this.playerApi, playerEventState3, viewModels, visibilityManager);

        this.groups.put(UiGroup.SETTINGS_MENU, settingsMenu);
        // These two adapters and controlbarCallback below each hold a reference to this instance
        // and are handed only to PlayerViewModel.
        TaggedAdapter taggedAdapter = new TaggedAdapter(this, 18);
        PipHostHolder pipHostHolder = new PipHostHolder(this, 22);

        ThumbnailProvider thumbnailProvider = this.settingsProvider;
        PlaybackController playerApi2 = this.playerApi;
        ChapterState adsManager = this.adsManager;
        // Registered under CHAPTERS and built from adsManager, the ChapterState, together with the
        // thumbnail provider and the playback controller.
        ChaptersMenuViewModel chaptersMenuViewModel = new ChaptersMenuViewModel(controlsController2, castEventRouter, adsManager, thumbnailProvider, playerApi2);
        androidx.work.impl.utils.f_2 controlbarCallback = new androidx.work.impl.utils.f_2(this, 19);

        this.groups.put(UiGroup.CHAPTERS, chaptersMenuViewModel);
        MuteVolumeEventRouter volumeEvents = parserRegistry.muteVolumeEventRouter;
        // setupEvents holds the BufferEventDispatcher, not a setup router.
        BufferEventDispatcher setupEvents = parserRegistry.bufferEventDispatcher;
        PlayerEventState playerEventState4 = this.castRouter.playerModel;

        AudioTrackController audioTrackController = this.qualityGate;
        ViewModelState viewModelState3 = this.playerState;
        PlaybackController playerApi3 = this.playerApi;
        AudioTrackController analyticsController2 = this.analytics;
        FeedController cueProvider = this.cueProvider;
        JsControlCommands jsControlCommands = this.seekBarState;
        ControlsVisibilityManager visibilityManager3 = this.host;

        // Built last among the controls because it takes settingsMenu, both adapters,
        // controlbarCallback and the shared routers. It also receives qualityGate as its final
        // argument.
        PlayerViewModel playerViewModel = new PlayerViewModel(
                this.mainHandler, viewModelState3, this.castRouter, playerApi3, analyticsController2, cueProvider,
                adLifecycleEvents, playEventDispatcher, playlistEvents, volumeEvents, castEventRouter, seekEvents,
                captionEvents, setupEvents, controlsController2, jsControlCommands, beforePlayEventDispatcher,
                pipHostHolder, taggedAdapter, settingsMenu, visibilityManager3, visibilityManager3,
                thumbnailProvider, this.uiConfig, playerEventState4, controlbarCallback, audioTrackController);

        // The same instance goes into the caller's groupList and under CONTROLBAR, so both places
        // refer to one view model.
        this.groupList.add(playerViewModel);
        UiGroup uiGroup11 = UiGroup.CONTROLBAR;
        this.groups.put(uiGroup11, playerViewModel);
        // The PLAYLIST view model receives the controlbar, the center controls and the next-up
        // overlay in this order.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(playerViewModel);
        arrayList2.add(centerControlsViewModel);
        arrayList2.add(nextUpOverlay);

        UiGroup uiGroup12 = UiGroup.PLAYLIST;
        PlayerEventState playerEventState5 = this.castRouter.playerModel;
        FeedController cueProvider2 = this.cueProvider;
        PlaybackController playerApi4 = this.playerApi;
        com.airbnb.lottie.network.b_2 resources2 = this.assets;
        AudioTrackController analyticsController3 = this.analytics;

        NextUpOverlayViewModel nextUpOverlayViewModel = new NextUpOverlayViewModel(
                resources2, controlsController2, playlistEvents, viewableEvents, playEventDispatcher, castEventRouter,
                this.castRouter, analyticsController3, playerEventState5, arrayList2, cueProvider2, playerApi4);

        this.groups.put(uiGroup12, nextUpOverlayViewModel);
        // CastingMenu receives only the controlbar and the center controls.
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(playerViewModel);
        arrayList3.add(centerControlsViewModel);

        SessionManager castingHelper = this.castingHelper;
        PlayerEventState playerEventState6 = this.castRouter.playerModel;
        PlaybackController playerApi5 = this.playerApi;
        MediaRouter mediaRouteState = this.mediaRouteState;
        CastState castState = this.routeGate;

        CastingMenu castingMenu = new CastingMenu(
                controlsController2, playerApi5, playerEventState6, arrayList3,
                visibilityManager2, mediaRouteState, castingHelper, playEventDispatcher, castState);

        this.groups.put(UiGroup.CASTING_MENU, castingMenu);
        new OverlaySetup();
        // Every LiveData starts with a fixed value: strings empty, numbers 0.0 or 0, flags false
        // except uiVisible, which starts true. fullscreenState is the only one created without a
        // value.
        AdOverlayViewModel adOverlayViewModel = new AdOverlayViewModel(controlsController2);
        adOverlayViewModel.adPlayerController = this.castRouter;
        adOverlayViewModel.adPlaybackController = visibilityManager;
        adOverlayViewModel.fullscreenState = new androidx.lifecycle.MutableLiveData();
        adOverlayViewModel.clickthroughUrl = new androidx.lifecycle.MutableLiveData("");
        // The only starting value that is not a constant; it is taken from assets when this method
        // runs.
        adOverlayViewModel.adPodMessageData = new androidx.lifecycle.MutableLiveData(this.assets.h());
        adOverlayViewModel.adMessage = new androidx.lifecycle.MutableLiveData("");
        adOverlayViewModel.combinedAdMessage = new androidx.lifecycle.MutableLiveData("");
        adOverlayViewModel.adDuration = new androidx.lifecycle.MutableLiveData(Double.valueOf(0.0d));
        adOverlayViewModel.currentAdPosition = new androidx.lifecycle.MutableLiveData(Double.valueOf(0.0d));
        adOverlayViewModel.skipButtonVisible = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        adOverlayViewModel.pipIconVisible = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        adOverlayViewModel.playButtonStatus = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        adOverlayViewModel.skipOffset = new androidx.lifecycle.MutableLiveData(0);
        adOverlayViewModel.skipMessage = new androidx.lifecycle.MutableLiveData("");
        adOverlayViewModel.skipButtonLabel = new androidx.lifecycle.MutableLiveData("");
        adOverlayViewModel.loadingMessage = new androidx.lifecycle.MutableLiveData("");
        adOverlayViewModel.uiVisible = new androidx.lifecycle.MutableLiveData(Boolean.TRUE);
        adOverlayViewModel.skipButtonAdEnabled = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
        adOverlayViewModel.noCombinedAdMessage = new androidx.lifecycle.MutableLiveData("");
        adOverlayViewModel.seekBarPosition = new androidx.lifecycle.MutableLiveData(Double.valueOf(0.0d));
        adOverlayViewModel.seekBarDuration = new androidx.lifecycle.MutableLiveData(Double.valueOf(0.0d));
        adOverlayViewModel.resources = resources;
        adOverlayViewModel.adEventDispatcher = beforePlayEventDispatcher;
        adOverlayViewModel.fullscreenEventDispatcher = castEventRouter;
        adOverlayViewModel.uiEventDispatcher = controlsController2;
        adOverlayViewModel.playerScriptBridge = this.adsState;
        adOverlayViewModel.adClickHandler = this.adsTracker;

        UiGroup uiGroup13 = UiGroup.ADS_CONTROL;
        this.groups.put(uiGroup13, adOverlayViewModel);
    }

    /**
     * Goes through UiGroup.values() in declaration order rather than through the map, so attach
     * calls follow the enum order.
     */
    public final void applyConfig(PlayerConfig playerConfig) {
        for (UiGroup uiGroup : UiGroup.values()) {
            // Groups listed in the registry are not configured here
            if (!HandlerRegistry.handlers.contains(uiGroup)) {
                BaseViewModel baseViewModel = (BaseViewModel) this.groups.get(uiGroup);
                // Groups with no registered view model are skipped, so calling this before groups
                // is filled attaches nothing and raises no error.
                if (baseViewModel != null) {
                    baseViewModel.attach(playerConfig);
                }
            }
        }
    }
}
