/*
 * Builds a fully wired player from a host view, a WebView, a lifecycle owner and a configuration,
 * and returns it. It first works out whether cast can be used, then creates a primary and a
 * secondary dispatcher for each of seventeen event families, each family with a parser and a
 * WebView event bridge, and bundles them. One shared player model object is paired with event
 * constants on many primary dispatchers, while the secondary dispatchers go to the returned
 * PlayerImpl. WebView setup work is queued on one Handler, and then providers, controllers,
 * optional cast and ad parts, analytics and device details are built. The method must run on the
 * main thread, and it notifies the init listeners once the player exists.
 */
package player.setup;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.CaptioningManager;

import androidx.appcompat.view.menu.o_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.mediarouter.media.MediaRouter;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.UiState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.fullscreen.FullscreenDialog;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.license.LicenseUtil;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import io.grpc.internal.p5_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;

import modules.ModuleFlag;

import player.bridge.JsControlCommands;
import player.bridge.SetupDispatcher;

import player.eventdispatch.LevelEventDispatcher;
import player.eventdispatch.RelatedEventDispatcher;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.SeekEventDispatcher;
import player.eventdispatch.CaptionEventDispatcher;
import player.eventdispatch.ViewableEventRouter;
import player.eventdispatch.MuteVolumeEventRouter;
import player.eventdispatch.InternalEventRouter;
import player.eventdispatch.PipEventRouter;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;

import player.events.PipEvent;
import player.events.PlaylistEvent2;
import player.events.LevelsEvent2;
import player.events.VolumeEvent2;

import app.lifecycle.LifecycleEvent;

import app.json2.PlaylistParserUtil;
import parsing.ParserFactory;

import app.events.parse.QualityEventParser;
import app.events.parse.ParseContext;
import app.events.parse.PipEventParser;
import app.events.parse.PlayerStateEventParser;
import app.events.parse.PlaylistEventParser;

import android.webkit.WebView;

/**
 * Abstract and holding only a static method, so it is used without instances. All state lives in
 * locals of createPlayer and the objects it creates, apart from the module flags and the static
 * request queue holder that it reads and writes.
 */
public abstract class PlayerFactory {
    /**
     * The parameter named handlerConfig is the WebView that every bridge, setup step and
     * controller below receives. playerConfig, lifecycleOwner and jwPlayerView are dereferenced
     * directly, so none of them may be null. offlineDelegate is only passed through, and
     * playerInitializationListener may be null because the final notification loop skips null
     * entries.
     */
    public static player.PlayerImpl createPlayer(Context context, LifecycleOwner lifecycleOwner,
            JWPlayerView jwPlayerView, ViewGroup viewGroup, WebView handlerConfig, PlayerConfig playerConfig,
            JWPlayer.PlayerInitializationListener playerInitializationListener, OfflineDelegate offlineDelegate) {
        // Used only in version strings, where string concatenation turns it into "4.21.0+2".
        Integer buildNumber = 2;
        new modules.DeviceChecker();
        ModuleFlag chromecastModule = ModuleFlag.CHROMECAST;
        // The flag lives on an enum constant, so a positive result persists across calls. The
        // class-presence probe runs again only while the flag is still false, and the flag is
        // never reset to false here.
        if (!chromecastModule.available) {
            chromecastModule.available = modules.ClassLoaderUtil
                    .isClassAvailable("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean castAvailable;
        // Cast is treated as usable only when the module's marker class is present and
        // CastAvailability reports it for this context; otherwise castAvailable stays false
        // without calling it.
        if (chromecastModule.available) {
            new cast.CastAvailability();
            castAvailable = cast.CastAvailability.isCastAvailable(context);
        } else {
            castAvailable = false;
        }
        String deviceModel = Build.MODEL;
        MediaRouter mediaRouter;
        com.google.android.gms.cast.framework.CastContext castContext;
        // Fire TV devices ("AFT") never get cast support
        if (!deviceModel.startsWith("AFT") && castAvailable) {
            // Both cast objects are built from the application context rather than the passed
            // context. On the other path both stay null, and that is why the session manager
            // lookup further down checks castContext for null before use.
            castContext = com.google.android.gms.cast.framework.CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        } else {
            castContext = null;
            mediaRouter = null;
        }
        // Two slots, filled by the chained assignments below, so the ad bridge can receive the
        // primary and secondary ad dispatchers as one array in that order.
        player.eventdispatch.AdEventDispatcher[] adDispatchers = new player.eventdispatch.AdEventDispatcher[2];
        // The no-argument Handler binds to the calling thread's looper, and it throws if that
        // thread has none, which happens before the explicit main-thread check below. This one
        // handler is shared by every dispatcher, bridge and posted setup step, so posted work runs
        // on this thread in the order it is posted.
        Handler handler = new Handler();
        // A single list object that is filled in several places and shared by reference with the
        // ProviderSet, every provider and the ControlsManager. Any object passed this list sees
        // the entries added later, including the caller's listener, which is appended last.
        ArrayList initListeners = new ArrayList<>();
        InternalEventRouter internalEventRouter = new InternalEventRouter(handler);
        Looper mainLooper = context.getMainLooper();
        new Handler(mainLooper);
        o_2 errorOptions = new o_2();
        new ArrayList<>();
        // The error reporter wraps errorOptions and is reused by PlayerHost, and errorListener
        // wraps the reporter. That listener is paired with playlist and setup error events, given
        // to every provider and handed to the web loader and PlayerImpl.
        core.ErrorReporter errorReporter = new core.ErrorReporter(errorOptions);
        player.plugins.PluginListener errorListener = new player.plugins.PluginListener(errorReporter);
        Context applicationContext = context.getApplicationContext();
        // One SetupDispatcher over the application context and the WebView is shared by every
        // command object created below, so all of them reach the same WebView.
        SetupDispatcher setupDispatcher = new SetupDispatcher(applicationContext, handlerConfig);
        player.bridge.AudioTrackController internalCommandHandler = new player.bridge.AudioTrackController(6, setupDispatcher,
                internalEventRouter);
        player.quality.QualitySelector playerCommands = new player.quality.QualitySelector(setupDispatcher);
        JsControlCommands jsControlCommands = new JsControlCommands(setupDispatcher);
        player.quality.QualitySelector pipCommands = new player.quality.QualitySelector(setupDispatcher);

        // Every event type gets a primary and a secondary dispatcher
        player.eventdispatch.AdEventDispatcher adDispatcher = adDispatchers[0] = new player.eventdispatch.AdEventDispatcher(handler);
        player.eventdispatch.AdEventDispatcher secondaryAdDispatcher = adDispatchers[1] = new player.eventdispatch.AdEventDispatcher(
                handler);
        app.events.parse.AdEventParser adEventParser = new app.events.parse.AdEventParser();
        // Each WebEventBridge gets a fresh Handler on the current looper, the shared handler, the
        // WebView, a name string, the event class, its parser and the primary and secondary
        // dispatcher pair. Most families below repeat this shape; metadata, playback, quality and
        // related use specialised bridge classes instead.
        app.player4.WebEventBridge adEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "AdvertisingEventHandler", player.events.AdEvent.class, adEventParser, adDispatchers);
        PlaylistEventRouter playlistDispatcher = new PlaylistEventRouter(handler);
        PlaylistEventRouter secondaryPlaylistDispatcher = new PlaylistEventRouter(handler);
        PlaylistEventRouter[] playlistDispatchers = {playlistDispatcher, secondaryPlaylistDispatcher};
        // The playlist parser and the related parser each get their own PlaylistParserUtil from
        // ParserFactory, assigned to a field after construction and before the bridge is built
        // around the parser.
        PlaylistParserUtil playlistParser = ParserFactory.create();
        PlaylistEventParser playlistEventParser = new PlaylistEventParser(0);
        playlistEventParser.playlistParser = playlistParser;
        app.player4.WebEventBridge playlistEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "PlaylistEventHandler", PlaylistEvent2.class, playlistEventParser, playlistDispatchers);
        // Both the primary and the secondary playback routers receive the primary playlist and ad
        // dispatchers, not a secondary pair. The metadata and seek routers below follow the same
        // pattern.
        PlaybackEventRouter playbackDispatcher = new PlaybackEventRouter(handler, playlistDispatcher, adDispatcher);
        PlaybackEventRouter secondaryPlaybackDispatcher = new PlaybackEventRouter(handler, playlistDispatcher,
                adDispatcher);
        PlaybackEventRouter[] playbackDispatchers = {playbackDispatcher, secondaryPlaybackDispatcher};
        ParseContext playbackExtras = new ParseContext();
        PlayerStateEventParser playbackEventParser = new PlayerStateEventParser();
        app.player4.ErrorEventBridge playbackEventHandler = new app.player4.ErrorEventBridge(new Handler(), handler,
                handlerConfig, "PlaybackEventHandler", player.events.PlaybackEvent.class, playbackEventParser,
                playbackDispatchers);
        // The ParseContext is attached to the playback bridge through its requests field after
        // construction, since the constructor does not take it.
        playbackEventHandler.requests = playbackExtras;
        player.eventdispatch.AudioTrackEventDispatcher audioDispatcher = new player.eventdispatch.AudioTrackEventDispatcher(handler);
        player.eventdispatch.AudioTrackEventDispatcher secondaryAudioDispatcher = new player.eventdispatch.AudioTrackEventDispatcher(handler);
        player.eventdispatch.AudioTrackEventDispatcher[] audioDispatchers = {audioDispatcher, secondaryAudioDispatcher};
        app.events.parse.AudioEventParser audioEventParser = new app.events.parse.AudioEventParser();
        app.player4.WebEventBridge audioEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "AudioEventHandler", player.events.AudioTrackEvent.class, audioEventParser, audioDispatchers);
        player.eventdispatch.BufferEventDispatcher bufferDispatcher = new player.eventdispatch.BufferEventDispatcher(handler);
        player.eventdispatch.BufferEventDispatcher secondaryBufferDispatcher = new player.eventdispatch.BufferEventDispatcher(handler);
        player.eventdispatch.BufferEventDispatcher[] bufferDispatchers = {bufferDispatcher, secondaryBufferDispatcher};
        app.events.parse.BufferEventParser bufferEventParser = new app.events.parse.BufferEventParser();
        app.player4.WebEventBridge bufferEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "BufferEventHandler", player.events.BufferChangeEvent2.class, bufferEventParser, bufferDispatchers);
        CaptionEventDispatcher captionsDispatcher = new CaptionEventDispatcher(handler);
        CaptionEventDispatcher secondaryCaptionsDispatcher = new CaptionEventDispatcher(handler);
        CaptionEventDispatcher[] captionsDispatchers = {captionsDispatcher, secondaryCaptionsDispatcher};
        app.events.parse.CaptionsEventParser captionsEventParser = new app.events.parse.CaptionsEventParser();
        app.player4.WebEventBridge captionsEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "CaptionsEventHandler", player.events.CaptionEvent.class, captionsEventParser, captionsDispatchers);
        player.eventdispatch.ControlsEventRouter controlsDispatcher = new player.eventdispatch.ControlsEventRouter(handler);
        player.eventdispatch.ControlsEventRouter secondaryControlsDispatcher = new player.eventdispatch.ControlsEventRouter(
                handler);
        player.eventdispatch.ControlsEventRouter[] controlsDispatchers = {controlsDispatcher, secondaryControlsDispatcher};
        app.events.parse.ControlsEventParser controlsEventParser = new app.events.parse.ControlsEventParser();
        app.player4.WebEventBridge controlsEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "ControlsEventHandler", player.events.ControlsEvent2.class, controlsEventParser, controlsDispatchers);
        player.eventdispatch.MetaEventRouter metadataDispatcher = new player.eventdispatch.MetaEventRouter(handler,
                playlistDispatcher, adDispatcher);
        player.eventdispatch.MetaEventRouter secondaryMetadataDispatcher = new player.eventdispatch.MetaEventRouter(
                handler, playlistDispatcher, adDispatcher);
        player.eventdispatch.MetaEventRouter[] metadataDispatchers = {metadataDispatcher, secondaryMetadataDispatcher};
        app.events.parse.MetaEventParser metadataEventParser = new app.events.parse.MetaEventParser();
        // Metadata is the only family that uses ThrottledEventBridge; apart from that, its
        // argument list matches the other bridges.
        app.player4.ThrottledEventBridge metadataEventHandler = new app.player4.ThrottledEventBridge(new Handler(), handler,
                handlerConfig, "MetadataEventHandler", player.events.MetaEvent2.class, metadataEventParser,
                metadataDispatchers);
        LevelEventDispatcher levelsDispatcher = new LevelEventDispatcher(handler);
        LevelEventDispatcher secondaryLevelsDispatcher = new LevelEventDispatcher(handler);
        LevelEventDispatcher[] levelsDispatchers = {levelsDispatcher, secondaryLevelsDispatcher};
        QualityEventParser qualityEventParser = new QualityEventParser();
        app.player4.LevelsEventBridge qualityEventHandler = new app.player4.LevelsEventBridge(new Handler(), handler,
                handlerConfig, "QualityEventHandler", LevelsEvent2.class, qualityEventParser, levelsDispatchers);
        RelatedEventDispatcher relatedDispatcher = new RelatedEventDispatcher(handler);
        RelatedEventDispatcher secondaryRelatedDispatcher = new RelatedEventDispatcher(handler);
        RelatedEventDispatcher[] relatedDispatchers = {relatedDispatcher, secondaryRelatedDispatcher};
        PlaylistParserUtil relatedPlaylistParser = ParserFactory.create();
        // Same parser class as the playlist family, constructed with 1 instead of 0, and with a
        // separate parser instance.
        PlaylistEventParser relatedEventParser = new PlaylistEventParser(1);
        relatedEventParser.playlistParser = relatedPlaylistParser;
        // RelatedEventBridge is built without a name string or event class, unlike the other
        // bridges.
        app.player4.RelatedEventBridge relatedEventHandler = new app.player4.RelatedEventBridge(new Handler(), handler,
                handlerConfig, relatedEventParser, relatedDispatchers);
        PipEventRouter pipDispatcher = new PipEventRouter(handler);
        PipEventRouter secondaryPipDispatcher = new PipEventRouter(handler);
        PipEventRouter[] pipDispatchers = {pipDispatcher, secondaryPipDispatcher};
        PipEventParser pipEventParser = new PipEventParser();
        app.player4.WebEventBridge pipEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "PipEventHandler", PipEvent.class, pipEventParser, pipDispatchers);
        SeekEventDispatcher seekDispatcher = new SeekEventDispatcher(handler, playlistDispatcher, adDispatcher);
        SeekEventDispatcher secondarySeekEventDispatcher = new SeekEventDispatcher(handler, playlistDispatcher,
                adDispatcher);
        SeekEventDispatcher[] seekDispatchers = {seekDispatcher, secondarySeekEventDispatcher};
        app.events.parse.SeekEventParser seekEventParser = new app.events.parse.SeekEventParser();
        app.player4.WebEventBridge seekEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "SeekEventHandler", player.events.SeekEvent2.class, seekEventParser, seekDispatchers);
        ViewableEventRouter viewabilityDispatcher = new ViewableEventRouter(handler);
        ViewableEventRouter secondaryViewableEventRouter = new ViewableEventRouter(handler);
        ViewableEventRouter[] viewabilityDispatchers = {viewabilityDispatcher, secondaryViewableEventRouter};
        app.events.parse.ViewableEventParser viewabilityEventParser = new app.events.parse.ViewableEventParser();
        app.player4.WebEventBridge viewabilityEventHandler = new app.player4.WebEventBridge(new Handler(), handler,
                handlerConfig, "ViewabilityEventHandler", player.events.ViewableEvent2.class, viewabilityEventParser,
                viewabilityDispatchers);
        MuteVolumeEventRouter volumeDispatcher = new MuteVolumeEventRouter(handler);
        MuteVolumeEventRouter secondaryVolumeDispatcher = new MuteVolumeEventRouter(handler);
        MuteVolumeEventRouter[] volumeDispatchers = {volumeDispatcher, secondaryVolumeDispatcher};
        app.events.parse.MuteVolumeEventParser volumeEventParser = new app.events.parse.MuteVolumeEventParser();
        app.player4.WebEventBridge volumeEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "VolumeEventHandler", VolumeEvent2.class, volumeEventParser, volumeDispatchers);
        player.eventdispatch.SetupEventRouter generalDispatcher = new player.eventdispatch.SetupEventRouter(handler);
        player.eventdispatch.SetupEventRouter secondaryGeneralDispatcher = new player.eventdispatch.SetupEventRouter(
                handler);
        player.eventdispatch.SetupEventRouter[] generalDispatchers = {generalDispatcher, secondaryGeneralDispatcher};
        app.events.parse.ReadySetupEventParser generalEventParser = new app.events.parse.ReadySetupEventParser();
        app.player4.WebEventBridge generalEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "GeneralEventHandler", player.events.SetupEvent.class, generalEventParser, generalDispatchers);
        FullscreenEventDispatcher fullscreenDispatcher = new FullscreenEventDispatcher(handler);
        FullscreenEventDispatcher secondaryResizeDispatcher = new FullscreenEventDispatcher(handler);
        FullscreenEventDispatcher[] resizeDispatchers = {fullscreenDispatcher, secondaryResizeDispatcher};
        app.events.parse.FullscreenEventParser resizeEventParser = new app.events.parse.FullscreenEventParser();
        app.player4.WebEventBridge resizeEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "ResizeEventHandler", player.events.FullscreenEvent2.class, resizeEventParser, resizeDispatchers);
        player.eventdispatch.CastEventRouter castDispatcher = new player.eventdispatch.CastEventRouter(handler);
        player.eventdispatch.CastEventRouter secondaryCastDispatcher = new player.eventdispatch.CastEventRouter(handler);
        player.eventdispatch.CastEventRouter[] castDispatchers = {castDispatcher, secondaryCastDispatcher};
        app.events.parse.CastEventParser castEventParser = new app.events.parse.CastEventParser();
        app.player4.WebEventBridge castEventHandler = new app.player4.WebEventBridge(new Handler(), handler, handlerConfig,
                "CastEventHandler", player.events.CastEvent2.class, castEventParser, castDispatchers);
        // The seventeen bridges go in a fixed order (ad, playlist, playback, audio, buffer,
        // captions, controls, metadata, quality, related, pip, seek, viewability, volume, general,
        // resize, cast), followed by the shared init listener list.
        app.events.parse.ProviderSet eventHandlers = new app.events.parse.ProviderSet(adEventHandler,
                playlistEventHandler, playbackEventHandler, audioEventHandler, bufferEventHandler,
                captionsEventHandler, controlsEventHandler, metadataEventHandler, qualityEventHandler,
                relatedEventHandler, pipEventHandler, seekEventHandler, viewabilityEventHandler, volumeEventHandler,
                generalEventHandler, resizeEventHandler, castEventHandler, initListeners);
        // The primary and secondary registries take their dispatchers in that same
        // seventeen-family order. Later code reads individual dispatchers back from them through
        // named fields such as adEventDispatcher and seekEventDispatcher.
        app.events.parse.ParserRegistry primaryDispatchers = new app.events.parse.ParserRegistry(adDispatcher, playlistDispatcher,
                playbackDispatcher, audioDispatcher, bufferDispatcher, captionsDispatcher, controlsDispatcher,
                metadataDispatcher, levelsDispatcher, relatedDispatcher, pipDispatcher, seekDispatcher,
                viewabilityDispatcher, volumeDispatcher, generalDispatcher, fullscreenDispatcher, castDispatcher);
        app.events.parse.ParserRegistry secondaryDispatchers = new app.events.parse.ParserRegistry(secondaryAdDispatcher,
                secondaryPlaylistDispatcher, secondaryPlaybackDispatcher, secondaryAudioDispatcher,
                secondaryBufferDispatcher, secondaryCaptionsDispatcher, secondaryControlsDispatcher,
                secondaryMetadataDispatcher, secondaryLevelsDispatcher, secondaryRelatedDispatcher,
                secondaryPipDispatcher, secondarySeekEventDispatcher, secondaryViewableEventRouter,
                secondaryVolumeDispatcher, secondaryGeneralDispatcher, secondaryResizeDispatcher,
                secondaryCastDispatcher);
        // Groups the bridge set and both registries; the registry in it is read back further down
        // when the ControlsManager is built.
        p5_2 dispatcherBundle = new p5_2(eventHandlers, 13, primaryDispatchers, secondaryDispatchers);
        player.media.TimedMetadataHandler playerCallbacks = new player.media.TimedMetadataHandler();
        player.media.EventMessageHandler initializationNotifier = new player.media.EventMessageHandler();
        // The first entry in the init listener list, so it is notified before any cast controller,
        // the progress tracker or the caller's listener.
        initListeners.add(initializationNotifier);
        ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
        player.FriendlyAdObstructionsImpl externalSettings = new player.FriendlyAdObstructionsImpl();
        ControlsContainerView controlsContainer = jwPlayerView.getControlsContainer();
        new FullscreenHelper();
        new FmViewModelFactory();
        androidx.lifecycle.Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        LifecycleEventDispatcher lifecycleEventDispatcher = new LifecycleEventDispatcher(lifecycle);
        // One observer instance is attached for create, destroy, start and resume. onDestroy is
        // kept in a local because several more observers are attached to that event further down.
        SharedRequestQueue queueLifecycleObserver = new SharedRequestQueue();
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_CREATE, queueLifecycleObserver);
        LifecycleEvent onDestroy = LifecycleEvent.ON_DESTROY;
        lifecycleEventDispatcher.addObserver(onDestroy, queueLifecycleObserver);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_START, queueLifecycleObserver);
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_RESUME, queueLifecycleObserver);
        // The runner is given the first QualitySelector through its commands field, and then it is
        // wrapped, with the primary playback and playlist dispatchers and the playback bridge,
        // into the script executor shared by the controllers below.
        callbacks.CommandRunner commandRunner = new callbacks.CommandRunner(29);
        commandRunner.commands = playerCommands;
        app.player4.ErrorEventBridge registeredPlaybackHandler = eventHandlers.trackProvider;
        bridge.ScriptCommandExecutor scriptExecutor = new bridge.ScriptCommandExecutor(context, playbackDispatcher,
                playlistDispatcher, registeredPlaybackHandler, commandRunner);
        player.bridge.CastState castStateTracker = new player.bridge.CastState();
        // All the construction above has already run on the calling thread. From here on, throwing
        // is the only outcome off the main looper, so the rest of the method can rely on
        // main-thread-only APIs such as LiveData.setValue.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        PlaylistEvent2 playlistItemEvent = PlaylistEvent2.PLAYLIST_ITEM;
        // errorListener is paired with PLAYLIST_ITEM and SETUP_ERROR before the player model is
        // paired with the same two events further down.
        playlistDispatcher.a(playlistItemEvent, errorListener);
        player.events.SetupEvent setupErrorEvent = player.events.SetupEvent.SETUP_ERROR;
        generalDispatcher.a(setupErrorEvent, errorListener);
        // The shared model starts idle at volume 100 and rate 1.0, and its controls flag comes
        // from the UI config. PlayerController, PlayerContainer, PlayerHost, the providers and
        // PlayerImpl all receive this same object.
        player.bridge.PlayerEventState playerModel = new player.bridge.PlayerEventState();
        playerModel.playerState = PlayerState.IDLE;
        playerModel.volume = 100;
        playerModel.playbackRate = 1.0;
        playerModel.playerConfig = playerConfig;
        playerModel.controlsVisible = playerConfig.getUiConfig().isPlayerControlsContainerDisplayed();
        // The assignment sits inside the condition. For example, with getMute() true, muted
        // becomes true and volume drops from 100 to 0; with false, muted is false and volume stays
        // at 100.
        if (playerModel.muted = playerModel.playerConfig.getMute()) {
            playerModel.volume = 0;
        }
        player.events.PlaybackEvent bufferEvent = player.events.PlaybackEvent.BUFFER;
        // From here the model is paired, through each primary dispatcher's a method, with the
        // playback, caption, fullscreen, setup, playlist, seek, level, audio, volume, controls,
        // buffer, ad and cast event constants. The event locals created here are reused for later
        // pairings.
        playbackDispatcher.a(bufferEvent, playerModel);
        captionsDispatcher.a(player.events.CaptionEvent.CAPTIONS_LIST, playerModel);
        captionsDispatcher.a(player.events.CaptionEvent.CAPTIONS_CHANGED, playerModel);
        fullscreenDispatcher.a(player.events.FullscreenEvent2.FULLSCREEN, playerModel);
        player.events.PlaybackEvent idleEvent = player.events.PlaybackEvent.IDLE;
        playbackDispatcher.a(idleEvent, playerModel);
        player.events.PlaybackEvent pauseEvent = player.events.PlaybackEvent.PAUSE;
        playbackDispatcher.a(pauseEvent, playerModel);
        player.events.PlaybackEvent playEvent = player.events.PlaybackEvent.PLAY;
        playbackDispatcher.a(playEvent, playerModel);
        player.events.PlaybackEvent completeEvent = player.events.PlaybackEvent.COMPLETE;
        playbackDispatcher.a(completeEvent, playerModel);
        player.events.PlaybackEvent errorEvent = player.events.PlaybackEvent.ERROR;
        playbackDispatcher.a(errorEvent, playerModel);
        generalDispatcher.a(setupErrorEvent, playerModel);
        playlistDispatcher.a(playlistItemEvent, playerModel);
        playlistDispatcher.a(PlaylistEvent2.PLAYLIST, playerModel);
        seekDispatcher.a(player.events.SeekEvent2.TIME, playerModel);
        seekDispatcher.a(player.events.SeekEvent2.SEEKED, playerModel);
        levelsDispatcher.a(LevelsEvent2.LEVELS, playerModel);
        levelsDispatcher.a(LevelsEvent2.VISUAL_QUALITY, playerModel);
        audioDispatcher.a(player.events.AudioTrackEvent.AUDIO_TRACKS, playerModel);
        audioDispatcher.a(player.events.AudioTrackEvent.AUDIO_TRACK_CHANGED, playerModel);
        volumeDispatcher.a(VolumeEvent2.MUTE, playerModel);
        volumeDispatcher.a(VolumeEvent2.VOLUME, playerModel);
        playbackDispatcher.a(player.events.PlaybackEvent.PLAYBACK_RATE_CHANGED, playerModel);
        controlsDispatcher.a(player.events.ControlsEvent2.CONTROLBAR_VISIBILITY, playerModel);
        bufferDispatcher.a(player.events.BufferChangeEvent2.BUFFER_CHANGE, playerModel);
        levelsDispatcher.a(LevelsEvent2.LEVELS_CHANGED, playerModel);
        adDispatcher.a(player.events.AdEvent.AD_PLAY, playerModel);
        adDispatcher.a(player.events.AdEvent.AD_PAUSE, playerModel);
        adDispatcher.a(player.events.AdEvent.AD_COMPLETE, playerModel);
        adDispatcher.a(player.events.AdEvent.AD_TIME, playerModel);
        player.events.AdEvent adBreakEndEvent = player.events.AdEvent.AD_BREAK_END;
        adDispatcher.a(adBreakEndEvent, playerModel);
        adDispatcher.a(player.events.AdEvent.AD_IMPRESSION, playerModel);
        player.events.CastEvent2 castEvent = player.events.CastEvent2.CAST;
        castDispatcher.a(castEvent, playerModel);
        // The holder is created with false and the shared handler in its fields, passed to
        // PlayerController, and read back from it as fullscreenHandler near the end.
        com.google.android.exoplayer2.d_2 fullscreenHolder = new com.google.android.exoplayer2.d_2();
        fullscreenHolder.a = false;
        fullscreenHolder.b = handler;
        // Only a WeakReference to the context is kept here, so this adapter does not by itself
        // keep an Activity reachable.
        app.pianoid.CallbackAdapter contextHolder = new app.pianoid.CallbackAdapter(new WeakReference<>(context));
        com.airbnb.lottie.network.b_2 playerFetcher = new com.airbnb.lottie.network.b_2(context, false);
        JsControlCommands castJsCommands = new JsControlCommands(setupDispatcher);
        // Two command layers: a bridge over the SetupDispatcher combined with a separate
        // JsControlCommands, which is then wrapped again. Both the inner and the wrapped handler
        // go to PlayerController, and the wrapped one also goes to every provider.
        player.bridge.AudioTrackController jsCommandHandler = new player.bridge.AudioTrackController(1, new player.bridge.JsCommandBridge(setupDispatcher),
                castJsCommands);
        app.json2.CaptionJson itemParser = new app.json2.CaptionJson();
        player.bridge.PlayerJsCommands itemCommands = new player.bridge.PlayerJsCommands(setupDispatcher, itemParser);
        // Two PlayerJsCommands are built: one with the CaptionJson parser, which is used for
        // providers and cast, and one without, which is used as the cast session's default.
        player.bridge.PlayerJsCommands defaultItemCommands = new player.bridge.PlayerJsCommands(setupDispatcher);
        player.bridge.AudioTrackController wrappedCommandHandler = new player.bridge.AudioTrackController(jsCommandHandler);
        controllers.PlaybackContextListener playbackContextListener = new controllers.PlaybackContextListener();
        // The listener is given the context through a field, then paired with BEFORE_PLAY on the
        // ad dispatcher and with COMPLETE and PAUSE on the playback dispatcher, both read back
        // from the primary registry.
        playbackContextListener.context = context;
        player.events.AdEvent beforePlayEvent = player.events.AdEvent.BEFORE_PLAY;
        player.eventdispatch.AdEventDispatcher registeredAdDispatcher = primaryDispatchers.adEventDispatcher;
        registeredAdDispatcher.a(beforePlayEvent, playbackContextListener);
        PlaybackEventRouter registeredPlaybackDispatcher = primaryDispatchers.playbackEventRouter;
        registeredPlaybackDispatcher.a(completeEvent, playbackContextListener);
        registeredPlaybackDispatcher.a(pauseEvent, playbackContextListener);
        io.valnetra.c_2 valnetra = new io.valnetra.c_2();
        telemetry.DeviceStateListener playerNotifier = new telemetry.DeviceStateListener();
        new modules.DeviceChecker();
        // Same model prefix test as the earlier cast guard. The result is kept here because it is
        // reused for the cast block and passed to every provider.
        boolean isFireTv = deviceModel.startsWith("AFT");
        // Repeats the module probe and the availability query, so castSupported is computed again
        // rather than reusing castAvailable. Because the flag persists, the class probe only runs
        // again if it failed the first time.
        if (!chromecastModule.available) {
            chromecastModule.available = modules.ClassLoaderUtil
                    .isClassAvailable("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean castSupported;
        if (chromecastModule.available) {
            new cast.CastAvailability();
            castSupported = cast.CastAvailability.isCastAvailable(context);
        } else {
            castSupported = false;
        }
        SeekEventDispatcher registeredSeekDispatcher = primaryDispatchers.seekEventDispatcher;
        player.eventdispatch.SetupEventRouter registeredGeneralDispatcher = primaryDispatchers.setupEventRouter;
        SeekEventDispatcher secondarySeekDispatcher = secondaryDispatchers.seekEventDispatcher;
        player.bridge.AudioTrackController castCommandHandler;
        // Cast parts are built only on non-"AFT" models with cast support. castContext and
        // mediaRouter were set under the same model test, but the availability call is made again
        // here, so the two results are computed separately.
        if (!isFireTv && castSupported) {
            player.bridge.PlayerJsCommands castItemCommands = new player.bridge.PlayerJsCommands(setupDispatcher);
            cast.CastSessionController castSessionController = new cast.CastSessionController(castContext,
                    mediaRouter, castItemCommands, handler, lifecycleEventDispatcher, registeredGeneralDispatcher,
                    defaultItemCommands, handlerConfig);
            PlaylistParserUtil castPlaylistParser = ParserFactory.create();
            new app.json2.CaptionJson();
            app.cast.FullscreenHelper castParser = new app.cast.FullscreenHelper();
            app.cast.CastPlugin castPlaybackController = new app.cast.CastPlugin(castContext,
                    castItemCommands, handler, castPlaylistParser, castParser, registeredSeekDispatcher,
                    secondarySeekDispatcher, registeredAdDispatcher, internalEventRouter,
                    registeredPlaybackDispatcher, itemCommands, handlerConfig, castStateTracker);
            // The cast controller joins the init listeners, so on cast-capable devices it is
            // notified after the initialization notifier and before the progress tracker and the
            // caller's listener.
            initListeners.add(castPlaybackController);
            castCommandHandler = new player.bridge.AudioTrackController(4, castPlaybackController, castSessionController);
        } else {
            // castCommandHandler stays null without cast, and it is still passed on to
            // PlaybackController and PlayerController.
            castCommandHandler = null;
        }
        app.json2.ConfigSerializer configParser = new app.json2.ConfigSerializer();
        // 0 as an ARGB colour is fully transparent, so the WebView does not paint over the native
        // player view behind it.
        handlerConfig.setBackgroundColor(0);
        // The shared handler runs posted tasks in FIFO order, so these steps run as 0, 1, the
        // telemetry task, then 2 through 5, followed by the bridge task, the CueBridge task and
        // the web loader task. On the main thread none of them runs until this method returns.
        handler.post(new SetupStep(handlerConfig, 0));
        handler.post(new SetupStep(handlerConfig, 1));
        handler.post(new telemetry.HandlerTask(11, handlerConfig, context));
        handler.post(new SetupStep(handlerConfig, 2));
        handler.post(new SetupStep(handlerConfig, 3));
        handler.post(new SetupStep(handlerConfig, 4));
        handler.post(new SetupStep(handlerConfig, 5));
        app.player4.ErrorEventBridge boundPlaybackHandler = eventHandlers.trackProvider;
        // This task gets the dispatcher bundle and the playback bridge, so it is queued after all
        // seventeen bridges and both registries exist.
        handler.post(new androidx.emoji2.text.m_2(handlerConfig, 24, dispatcherBundle, boundPlaybackHandler));
        new web.bridge.LicenseBridge(context, handlerConfig, handler, setupDispatcher);
        // The registry is filled through fields, with the shared handler and two empty sets,
        // before a task referring to it is posted, so the task sees initialised sets when it runs.
        web.bridge.CueBridge viewRegistry = new web.bridge.CueBridge();
        viewRegistry.handler = handler;
        viewRegistry.listeners = new HashSet<>();
        viewRegistry.pendingListeners = new HashSet<>();
        handler.post(new com.google.firebase.firestore.remote.DispatchRunnable(24, viewRegistry, handlerConfig));
        player.bridge.NoOpJsListener sessionInfo = new player.bridge.NoOpJsListener();
        StringBuilder scriptBuilder = new StringBuilder();
        ArrayList scriptProviders = eventHandlers.providers;
        int providerCount = scriptProviders.size();
        int providerIndex = 0;
        // Concatenates, in list order and with no separator, what each entry of the ProviderSet's
        // providers list returns from a(). Each entry is cast to the provider type first, so an
        // entry of another type throws ClassCastException. An empty list yields "".
        while (providerIndex < providerCount) {
            Object scriptProvider = scriptProviders.get(providerIndex);
            providerIndex++;
            scriptBuilder.append(((com.longtailvideo.jwplayer.f.a.d.f_2) scriptProvider).a());
        }
        String script = scriptBuilder.toString();
        // The header interceptor gets an options object built with 4 and the context, and the
        // chain's interceptor list is passed on to the WebPlayerLoader together with errorListener
        // and the assembled script.
        http.InterceptorChain interceptorChain = new http.InterceptorChain();
        okhttp3.b_2 requestOptions = new okhttp3.b_2(4);
        requestOptions.b = context;
        http.HeaderInterceptor headerInterceptor = new http.HeaderInterceptor(requestOptions);
        interceptorChain.interceptors.add(headerInterceptor);
        ArrayList interceptors = interceptorChain.interceptors;
        com.google.android.exoplayer2.text.pgs.b_2 interceptorList = new com.google.android.exoplayer2.text.pgs.b_2(
                interceptors);
        threading.WebPlayerLoader webPlayerLoader = new threading.WebPlayerLoader(context, interceptorList,
                errorListener, script);
        // The loader is posted after all the setup steps, so it runs only after they have run.
        handler.post(new telemetry.HandlerTask(10, handlerConfig, webPlayerLoader));
        // The provider state starts with a null first field, is paired with the SETUP event on the
        // primary setup router and is then shared with every provider and the ad components.
        com.longtailvideo.jwplayer.f.b.l_2 providerState = new com.longtailvideo.jwplayer.f.b.l_2();
        providerState.a = null;
        player.events.SetupEvent setupEvent = player.events.SetupEvent.SETUP;
        registeredGeneralDispatcher.a(setupEvent, providerState);
        ArrayList providers = new ArrayList<>(3);
        // Builds exactly three providers, numbered 0, 1 and 2, each bound by a JsBridge to the
        // WebView under its number. The cast to ExoPlayerController means createProvider must
        // return that type here, or a ClassCastException is thrown.
        for (int providerNumber = 0; providerNumber < 3; providerNumber++) {
            com.longtailvideo.jwplayer.f.b.j_2 provider = FullscreenHelper.createProvider(lifecycleEventDispatcher,
                    handler, context, jwPlayerView, exoPlayerSettings, dispatcherBundle, playerModel,
                    initializationNotifier, errorListener, playerCallbacks, isFireTv, initListeners,
                    wrappedCommandHandler, providerState, internalEventRouter, itemCommands, offlineDelegate);
            new com.longtailvideo.jwplayer.exoplayer.JsBridge(handler, (com.longtailvideo.jwplayer.exoplayer.ExoPlayerController) provider, providerNumber, handlerConfig);
            providers.add(provider);
        }
        new SharedRequestQueue();
        // The pool keeps the list of three providers, the shared handler and the WebView.
        // PlayerController, the ad parts, ExternalMetadataHandler and AnalyticsHolder all refer to
        // this one pool.
        com.jwplayer.b.b.b_2 providerPool = new com.jwplayer.b.b.b_2(providers, handler, handlerConfig);
        FullscreenHelper.createProvider(lifecycleEventDispatcher, handler, context, jwPlayerView, exoPlayerSettings,
                dispatcherBundle, playerModel, initializationNotifier, errorListener, playerCallbacks, isFireTv,
                initListeners, wrappedCommandHandler, providerState, internalEventRouter, itemCommands,
                offlineDelegate);
        String sdkVersion = "4.21.0+" + buildNumber;
        Context analyticsContext = context.getApplicationContext();
        ads.omid.MainArticleAdapter requestQueueObserver = new ads.omid.MainArticleAdapter();
        // A lazily created, process-wide Volley queue held in a static field. The first player
        // creates it from the given context and later calls reuse it; the same check repeats
        // further down before the related feed loader.
        if (network.RequestQueueHolder.queue == null) {
            network.RequestQueueHolder.queue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        }
        requestQueueObserver.requestQueue = network.RequestQueueHolder.queue;
        // The adapter holding the shared queue is attached to ON_DESTROY only, alongside the
        // earlier SharedRequestQueue observer.
        lifecycleEventDispatcher.addObserver(onDestroy, requestQueueObserver);
        new telemetry.EventFilter();
        new telemetry.EventBuilder();
        new modules.FeatureSupport();
        ads.omid.SecondaryArticleAdapter analyticsState = new ads.omid.SecondaryArticleAdapter();
        new telemetry.EventSerializer();
        MuteVolumeEventRouter registeredVolumeDispatcher = primaryDispatchers.muteVolumeEventRouter;
        FullscreenEventDispatcher registeredFullscreenDispatcher = primaryDispatchers.fullscreenEventDispatcher;
        // The OMID tracker gets the "4.21.0+2" version string, the application context and the
        // primary ad, volume, fullscreen and setup dispatchers. It is not kept in a local, so its
        // constructor is its only effect here.
        new ads.omid.OmidAdTracker(jwPlayerView, sdkVersion, analyticsContext, registeredAdDispatcher,
                registeredVolumeDispatcher, registeredFullscreenDispatcher, registeredGeneralDispatcher,
                requestQueueObserver, lifecycleEventDispatcher, analyticsState, externalSettings);
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        // getApplicationInfo throws NameNotFoundException if the package is not found. The
        // exception is printed and applicationInfo set to null, which makes the reported
        // application name "Unknown".
        try {
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
            applicationInfo = null;
        }
        String appName = applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo).toString()
                : "Unknown";
        String packageName = context.getPackageName();
        String reportedSdkVersion = "4.21.0+" + buildNumber;
        String model = Build.MODEL;
        new modules.DeviceChecker();
        // Traced: models starting with "AFT" give 6. Other models starting with "KF" give 1 unless
        // they end in "WI" or "WA", which give 8. Any remaining model gives 1 unless it equals one
        // of the three exact names listed, which gives 8.
        int deviceType = model.startsWith("AFT") ? 6
                : (model.startsWith("KF") ? !model.endsWith("WI") && !model.endsWith("WA")
                : !model.equals("Kindle Fire") && !model.equals("KFOT") && !model.equals("KFTT")) ? 1 : 8;
        // The strings "captioning" and "accessibility" are the platform's captioning and
        // accessibility service names, so these casts match the services returned.
        boolean captionsEnabled = ((CaptioningManager) context.getSystemService("captioning")).isEnabled();
        boolean touchExplorationEnabled = ((AccessibilityManager) context.getSystemService("accessibility"))
                .isTouchExplorationEnabled();
        // MediaCodecList(1) asks for all codecs rather than only the regular ones, so the list can
        // also include codecs meant only for special uses.
        MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
        String codecNames = "";
        // Joins the codec names with commas and omits a comma after the last one. For names A, B
        // and C the result is "A,B,C"; for one codec it is just that name; for none it stays "".
        for (int codecIndex = 0; codecIndex < codecInfos.length; codecIndex++) {
            MediaCodecInfo info = codecInfos[codecIndex];
            if (codecIndex != codecInfos.length - 1) {
                codecNames = helpers.Strings.builderOf(codecNames).append(info.getName()).append(",").toString();
            } else {
                codecNames = helpers.Strings.builderOf(codecNames).append(info.getName()).toString();
            }
        }
        // Gathers the application label, package name, version string, caption and
        // touch-exploration flags, codec list and device type. The same object goes to
        // PlayerController and the license tracker.
        appinfo.AppInfo deviceInfo = new appinfo.AppInfo();
        deviceInfo.applicationName = appName;
        deviceInfo.bundleId = packageName;
        deviceInfo.iosSdkVersion = reportedSdkVersion;
        deviceInfo.systemCaptions = captionsEnabled;
        deviceInfo.textToSpeech = touchExplorationEnabled;
        deviceInfo.codecs = codecNames;
        deviceInfo.sdkPlatform = deviceType;
        // The coordinator gets the possibly null cast handler and the script executor, and it is
        // then shared with PlayerController, the ad parts, PlayerStateBinder, PiP and PlayerImpl.
        player.control.PlaybackController playbackCoordinator = new player.control.PlaybackController(setupDispatcher,
                playerModel, castCommandHandler, scriptExecutor);
        new modules.ControllerSupport();
        PlaylistEventRouter registeredPlaylistDispatcher = primaryDispatchers.playlistEventRouter;
        player.eventdispatch.CastEventRouter registeredCastDispatcher = primaryDispatchers.castEventRouter;
        FullscreenEventDispatcher secondaryFullscreenDispatcher = secondaryDispatchers.fullscreenEventDispatcher;
        // PlayerController receives mostly primary dispatchers, but fullscreen is given as both
        // primary and secondary. Later code reads back its playerModel, castManager, playerCore,
        // jsBridgeHolder and fullscreenHandler fields, so it has to be built before any of those
        // reads.
        player.bridge.PlayerController playerController = new player.bridge.PlayerController(context,
                lifecycleEventDispatcher, handler, handlerConfig, jwPlayerView, playerConfig,
                registeredPlaybackDispatcher, registeredPlaylistDispatcher, registeredGeneralDispatcher,
                registeredCastDispatcher, registeredFullscreenDispatcher, secondaryFullscreenDispatcher, playerModel,
                fullscreenHolder, deviceInfo, webPlayerLoader, playerNotifier, errorListener, contextHolder,
                playerFetcher, setupDispatcher, jsCommandHandler, wrappedCommandHandler, sessionInfo, configParser,
                viewRegistry, controlsContainer, scriptExecutor, castCommandHandler, providerPool,
                playbackCoordinator);
        player2.PlayerContainer screenStateMonitor = new player2.PlayerContainer(context, jwPlayerView, handler,
                playerModel);
        // The host gets the primary ad, controls and fullscreen dispatchers, the screen monitor
        // and the error reporter, and it is also handed to the ad components when IMA is present.
        app.playback.PlayerHost exoPlayerViewController = new app.playback.PlayerHost(context,
                lifecycleEventDispatcher, jwPlayerView, handler, playerModel, exoPlayerSettings,
                registeredAdDispatcher, primaryDispatchers.controlsEventRouter, registeredFullscreenDispatcher,
                screenStateMonitor, errorReporter, offlineDelegate);
        ModuleFlag imaModule = ModuleFlag.IMA;
        // Same persistent probe pattern as the cast flag, keyed on the IMA module's marker class.
        if (!imaModule.available) {
            imaModule.available = modules.ClassLoaderUtil.isClassAvailable("com.jwplayer.modules.ImaModuleIndicator");
        }
        boolean imaAvailable = imaModule.available;
        ViewableEventRouter registeredViewabilityDispatcher = primaryDispatchers.viewableEventRouter;
        // Ad components are built only when the IMA marker class is present. Neither top-level ad
        // object is held in a local, so their constructors are the only place they act here; both
        // get the provider pool, PlayerController and the shared provider state.
        if (imaAvailable) {
            com.jwplayer.c.e_2 adProviders = new com.jwplayer.c.e_2(providerPool);
            com.jwplayer.api.b.a.l_2 adConfigParser = new com.jwplayer.api.b.a.l_2();
            com.jwplayer.api.b.a.a_2 adBreakParser = new com.jwplayer.api.b.a.a_2();
            com.jwplayer.c.m_2 adViewContainer = new com.jwplayer.c.m_2(viewGroup, Build.VERSION.SDK_INT);
            new com.jwplayer.c.j_2(context, lifecycleEventDispatcher, handlerConfig, handler, setupDispatcher,
                    viewGroup, adProviders, adViewContainer, exoPlayerViewController, playerController, playerModel,
                    registeredViewabilityDispatcher, registeredAdDispatcher, adConfigParser, adBreakParser,
                    new com.jwplayer.c.b.d_2(), new com.jwplayer.c.b.e_2(), ImaSdkFactory.getInstance(),
                    providerState, valnetra);
            com.jwplayer.api.b.a.k_2 adScheduleParser = new com.jwplayer.api.b.a.k_2();
            new com.jwplayer.c.a.c_2(viewGroup, handlerConfig, handler, context, lifecycleEventDispatcher,
                    playerController, playbackCoordinator, setupDispatcher, new com.jwplayer.c.a.b_2(),
                    registeredPlaybackDispatcher, registeredPlaylistDispatcher, registeredSeekDispatcher,
                    externalSettings, providerPool, adScheduleParser, registeredGeneralDispatcher, valnetra,
                    lifecycleOwner);
        }
        // The binder is not kept, so its constructor is its only effect here; it gets the WebView,
        // the controller, the coordinator and the primary ad and setup dispatchers.
        new modules.PlayerStateBinder(handlerConfig, playerController, playbackCoordinator, registeredAdDispatcher,
                registeredGeneralDispatcher);
        LicenseUtil licenseUtil = new LicenseUtil();
        new license.LicenseChecker();
        new modules.LicenseSupport();
        parsing.EntitlementParser entitlementParser = new parsing.EntitlementParser();
        androidx.work.impl.constraints.trackers.h_2 licenseTracker = new androidx.work.impl.constraints.trackers.h_2(
                context, handlerConfig, sessionInfo, deviceInfo, licenseUtil, entitlementParser);
        com.airbnb.lottie.network.b_2 controlsFetcher = new com.airbnb.lottie.network.b_2(context, false);
        player.quality.QualitySelector controlsCommands = new player.quality.QualitySelector(setupDispatcher);
        // Read back from PlayerController rather than reusing the local playerModel; later command
        // handlers, PiP, the ad-click callback and PlayerImpl all use this value.
        player.bridge.PlayerEventState controllerModel = playerController.playerModel;
        player.bridge.AudioTrackController modelCommandHandler = new player.bridge.AudioTrackController(12, setupDispatcher,
                controllerModel);
        player.bridge.AudioTrackController controllerCastHandler = playerController.castManager;
        com.jwplayer.b.b.b_2 controllerProviders = playerController.playerCore;
        player.bridge.AudioTrackController providerCommandHandler = new player.bridge.AudioTrackController(13, controllerProviders,
                controllerCastHandler);
        PlaylistParserUtil commandPlaylistParser = ParserFactory.create();
        // The controller's JS bridge holder must hold JsControlCommands in its secondary slot,
        // otherwise this cast throws ClassCastException.
        JsControlCommands controllerJsCommands = (JsControlCommands) playerController.jsBridgeHolder.secondary;
        player.bridge.JsPlaylistBridge playlistCommandRunner = new player.bridge.JsPlaylistBridge(handler,
                handlerConfig, controllerJsCommands, commandPlaylistParser);
        player.bridge.PlayerJsCommands viewabilityItemCommands = new player.bridge.PlayerJsCommands(setupDispatcher);
        app.playback.ViewabilityReporter viewabilityTracker = new app.playback.ViewabilityReporter(lifecycleEventDispatcher,
                jwPlayerView, viewabilityItemCommands, registeredGeneralDispatcher, registeredAdDispatcher);
        playback.metadata.ExternalMetadataHandler progressTracker = new playback.metadata.ExternalMetadataHandler(
                registeredSeekDispatcher, registeredPlaybackDispatcher, registeredPlaylistDispatcher, providerPool);
        // The metadata handler joins the init listeners after the cast controller, if there is
        // one, and before the caller's listener.
        initListeners.add(progressTracker);
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        app.player2.ControlsVisibilityManager accessibilityController = new app.player2.ControlsVisibilityManager();
        // The visibility manager is set up through fields, starting unpaused with an empty
        // controls list and holding the primary playback, playlist, ad and cast dispatchers.
        accessibilityController.paused = false;
        accessibilityController.controls = new ArrayList<>();
        accessibilityController.handler = handler;
        accessibilityController.playerEvents = registeredPlaybackDispatcher;
        accessibilityController.playlistEvents = registeredPlaylistDispatcher;
        accessibilityController.adEvents = registeredAdDispatcher;
        accessibilityController.castEvents = registeredCastDispatcher;
        accessibilityController.accessibilityManager = accessibilityManager;
        // getRecommendedTimeout exists only from Android Q. The result is stored in a static field
        // shared by all ControlsVisibilityManager instances, with the previous value passed in as
        // the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            app.player2.ControlsVisibilityManager.accessibleTimeout = controls.AccessibilityCompat
                    .getRecommendedTimeout(accessibilityManager, app.player2.ControlsVisibilityManager.accessibleTimeout);
        }
        lifecycleEventDispatcher.addObserver(onDestroy, accessibilityController);
        // The current accessibility state is pushed in before the listener is registered, so the
        // manager starts from the real state instead of waiting for the first change.
        accessibilityController.onAccessibilityStateChanged(accessibilityManager.isEnabled());
        accessibilityManager.addAccessibilityStateChangeListener(accessibilityController);
        // Pairs the manager with play, error, pause and idle, playlist completion, ad break start
        // and end, and cast events.
        registeredPlaybackDispatcher.a(playEvent, accessibilityController);
        registeredPlaybackDispatcher.a(errorEvent, accessibilityController);
        registeredPlaybackDispatcher.a(pauseEvent, accessibilityController);
        registeredPlaybackDispatcher.a(idleEvent, accessibilityController);
        PlaylistEvent2 playlistCompleteEvent = PlaylistEvent2.PLAYLIST_COMPLETE;
        registeredPlaylistDispatcher.a(playlistCompleteEvent, accessibilityController);
        player.events.AdEvent adBreakStartEvent = player.events.AdEvent.AD_BREAK_START;
        registeredAdDispatcher.a(adBreakStartEvent, accessibilityController);
        registeredAdDispatcher.a(adBreakEndEvent, accessibilityController);
        registeredCastDispatcher.a(castEvent, accessibilityController);
        // Both the primary and the secondary viewability routers go into the tracker's
        // copy-on-write listener set, so the tracker reaches internal and public listeners alike.
        CopyOnWriteArraySet trackedViewabilityDispatchers = viewabilityTracker.viewableListeners;
        trackedViewabilityDispatchers.add(registeredViewabilityDispatcher);
        ViewableEventRouter secondaryViewabilityDispatcher = secondaryDispatchers.viewableEventRouter;
        trackedViewabilityDispatchers.add(secondaryViewabilityDispatcher);
        uistate.UiStateListener uiStateListener = new uistate.UiStateListener();
        (uiStateListener.uiState = new androidx.lifecycle.MutableLiveData()).setValue(UiState.UNSET);
        registeredGeneralDispatcher.a(setupErrorEvent, uiStateListener);
        registeredGeneralDispatcher.a(setupEvent, uiStateListener);
        registeredPlaybackDispatcher.a(errorEvent, uiStateListener);
        registeredPlaybackDispatcher.a(playEvent, uiStateListener);
        registeredPlaybackDispatcher.a(pauseEvent, uiStateListener);
        registeredPlaybackDispatcher.a(idleEvent, uiStateListener);
        registeredPlaybackDispatcher.a(bufferEvent, uiStateListener);
        registeredPlaylistDispatcher.a(playlistItemEvent, uiStateListener);
        registeredPlaylistDispatcher.a(playlistCompleteEvent, uiStateListener);
        registeredAdDispatcher.a(adBreakStartEvent, uiStateListener);
        registeredAdDispatcher.a(adBreakEndEvent, uiStateListener);
        new related.RelatedSupport();
        app.thumbnails.ThumbnailProvider relatedFeedLoader = new app.thumbnails.ThumbnailProvider(context,
                registeredPlaylistDispatcher);
        if (network.RequestQueueHolder.queue == null) {
            network.RequestQueueHolder.queue = com.android.volley.toolbox.Volley.newRequestQueue(context);
        }
        com.android.volley.RequestQueue requestQueue = network.RequestQueueHolder.queue;
        chapters.ChapterState nextUpController = new chapters.ChapterState();
        JsControlCommands advancerJsCommands = new JsControlCommands(setupDispatcher);
        player.control.AdClickCallback playlistAdvancer = new player.control.AdClickCallback(context, playbackCoordinator,
                controllerModel);
        // The registry stored in the bundle is read back and cast to ParserRegistry for the
        // ControlsManager.
        app.events.parse.ParserRegistry bundledDispatchers = (app.events.parse.ParserRegistry) dispatcherBundle.c;
        // castContext is null when cast was ruled out at the top, and then the controls get a null
        // session manager.
        com.google.android.gms.cast.framework.SessionManager sessionManager = castContext != null ? castContext.getSessionManager() : null;
        // ControlsManager gets the UI state listener, the dispatcher registry, the controllers,
        // the shared init listener list, the cast router and session manager, and most of the
        // command handlers. Its groups map then feeds the controls binding.
        app.player2.ControlsManager controlsController = new app.player2.ControlsManager(controlsFetcher,
                uiStateListener, bundledDispatchers, playerController, playbackCoordinator, handler,
                accessibilityController, initListeners, relatedFeedLoader, mediaRouter, sessionManager,
                internalEventRouter, nextUpController, internalCommandHandler, controlsCommands, modelCommandHandler,
                jsControlCommands, providerCommandHandler, scriptExecutor, advancerJsCommands, playlistAdvancer,
                castStateTracker);
        player.util.UiRegistry controlsBinder = new player.util.UiRegistry();
        controlsBinder.controlsManager = controlsController;
        controlsBinder.mainHandler = handler;
        app.media2.ImageLoaderImpl thumbnailLoader = new app.media2.ImageLoaderImpl();
        HashMap viewModels = controlsController.groups;
        // The binding uses the controls container taken from the player view, the manager's groups
        // map, an image loader and the lifecycle owner.
        controlsBinder.liveBinding = new androidx.media3.extractor.text.ttml.h_2(controlsContainer, viewModels,
                thumbnailLoader, lifecycleOwner);
        // These ratios are 0.42 and 2.3 and are passed to PipHandler as its minimum and maximum
        // aspect ratios.
        Rational minAspectRatio = new Rational(42, 100);
        Rational maxAspectRatio = new Rational(23, 10);
        app.player4.ErrorEventBridge pipPlaybackHandler = eventHandlers.trackProvider;
        PlaybackEventRouter secondaryPlaybackRouter = secondaryDispatchers.playbackEventRouter;
        // PiP control uses the secondary playback router rather than the primary one, alongside
        // the primary ad dispatcher and the lifecycle dispatcher.
        playback.pip.PipHandler pipController = new playback.pip.PipHandler(playbackCoordinator,
                controlsController, controllerModel, pipPlaybackHandler, secondaryPlaybackRouter,
                registeredAdDispatcher, pipCommands, jwPlayerView, minAspectRatio, maxAspectRatio,
                lifecycleEventDispatcher);
        // PipHandler needs the ControlsManager, which in turn needs PlayerController, so the
        // handler can only be attached to the controller afterwards through a field.
        playerController.pipHandler = pipController;
        player.media.AnalyticsHolder providerObserver = new player.media.AnalyticsHolder();
        (providerObserver.provider = providerPool).analyticsHolders.add(providerObserver);
        player.bridge.AudioTrackController secondModelCommandHandler = new player.bridge.AudioTrackController(14, setupDispatcher,
                controllerModel);
        new impl.ApiSupport();
        com.google.android.exoplayer2.d_2 controllerFullscreen = playerController.fullscreenHandler;
        app.player4.ErrorEventBridge apiPlaybackHandler = eventHandlers.trackProvider;
        // The returned player receives every secondary dispatcher, with the secondary playback,
        // seek, viewability and fullscreen routers passed through locals, plus the controllers,
        // command handlers and trackers built above.
        player.PlayerImpl playerImpl = new player.PlayerImpl(lifecycleEventDispatcher, handler, jwPlayerView,
                handlerConfig, playerController, licenseTracker, controllerModel, controllerFullscreen,
                progressTracker, playerCallbacks, playlistCommandRunner, initializationNotifier, exoPlayerSettings,
                externalSettings, errorListener, viewabilityTracker, apiPlaybackHandler,
                registeredViewabilityDispatcher, secondaryPlaybackRouter, secondaryDispatchers.adEventDispatcher,
                secondaryDispatchers.audioTrackEventDispatcher, secondaryDispatchers.bufferEventDispatcher,
                secondaryDispatchers.captionEventDispatcher, secondaryDispatchers.controlsEventRouter,
                secondaryDispatchers.metaEventRouter, secondaryDispatchers.playlistEventRouter,
                secondaryDispatchers.levelEventDispatcher, secondaryDispatchers.relatedEventDispatcher,
                secondaryDispatchers.pipEventRouter, secondarySeekDispatcher, secondaryViewabilityDispatcher,
                secondaryDispatchers.muteVolumeEventRouter, secondaryDispatchers.setupEventRouter,
                secondaryFullscreenDispatcher, secondaryDispatchers.castEventRouter, controlsController,
                accessibilityController, controlsBinder, pipController, providerObserver, internalCommandHandler,
                advancerJsCommands, playlistAdvancer, controlsCommands, modelCommandHandler, providerCommandHandler,
                playerCommands, secondModelCommandHandler, playbackCoordinator);
        // The caller's listener, possibly null, is added last, so it is notified after every
        // internal init listener.
        initListeners.add(playerInitializationListener);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ViewGroup.LayoutParams layoutParams = jwPlayerView.getLayoutParams();
            // Reads the holder's c slot as a FullscreenHandler. An existing handler has the view's
            // current layout params applied to it before anything else.
            FullscreenHandler fullscreenHandler = (FullscreenHandler) controllerFullscreen.c;
            if (fullscreenHandler != null) {
                fullscreenHandler.updateLayoutParams(layoutParams);
            }
            // A default handler is created only when none exists and the context is an Activity,
            // since FullscreenDialog needs an Activity.
            if ((FullscreenHandler) controllerFullscreen.c == null) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    new fullscreen.OrientationHelper();
                    new fullscreen.SystemUiHelper();
                    new fullscreen.DialogHelper();
                    DefaultFullscreenConfig fullscreenConfig = new DefaultFullscreenConfig();
                    o_2 fullscreenFactory = new o_2(fullscreenConfig, 17);
                    Context viewContext = jwPlayerView.getContext();
                    FullscreenDialog dialog = new FullscreenDialog(activity, viewContext,
                            android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    // The dialog uses the platform's black, title-less fullscreen theme. The built
                    // handler is stored back into the holder's c slot and set to use fullscreen
                    // layout flags.
                    FullscreenHandler defaultFullscreenHandler = fullscreenFactory.r(activity, handler,
                            lifecycleOwner.getLifecycle(), jwPlayerView, dialog, lifecycleEventDispatcher);
                    controllerFullscreen.c = defaultFullscreenHandler;
                    defaultFullscreenHandler.setUseFullscreenLayoutFlags(true);
                } else {
                    // Without an Activity and without a caller-supplied handler, the slot stays
                    // null and only this warning is logged.
                    Log.w("JWPlayer",
                            "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }
            // Every entry is cast to PlayerInitializationListener, so any non-null entry of
            // another type throws ClassCastException. Null entries, such as a caller passing no
            // listener, are skipped, and the rest are called in insertion order with the new
            // player.
            int listenerCount = initListeners.size();
            int listenerIndex = 0;
            while (listenerIndex < listenerCount) {
                Object entry = initListeners.get(listenerIndex);
                listenerIndex++;
                JWPlayer.PlayerInitializationListener initListener = (JWPlayer.PlayerInitializationListener) entry;
                if (initListener != null) {
                    initListener.onPlayerInitialized(playerImpl);
                }
            }
        } else {
            // Otherwise the same fullscreen setup and listener notification are posted as one task
            // to the shared handler, so they run later, on its thread.
            handler.post(new DeferredInitialization(controllerFullscreen, jwPlayerView, context, handler,
                    lifecycleOwner, lifecycleEventDispatcher, initListeners, playerImpl));
        }
        // On the main thread the listeners have already been notified by this point, but the setup
        // steps and web loader posted to the handler have not yet run.
        return playerImpl;
    }
}
