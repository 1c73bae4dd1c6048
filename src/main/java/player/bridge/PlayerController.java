/*
 * Bridges a native Android player view to a player script running in a WebView: it builds the
 * setup script from a PlayerConfig, follows the lifecycle and cast changes, and relays fullscreen
 * and buffering state. The constructor registers the controller with the lifecycle dispatcher, the
 * cast and setup routers and the cue bridge, then calls setupPlayer when the config carries a
 * playlist. setupPlayer resets the shared PlayerEventState, works out which licensed modes the
 * config needs, and hands the script to SetupDispatcher. The script is held there until a license
 * edition is known or the player is ready. onReady flushes queued setups and starts device
 * telemetry, and the resume and background paths share the resumeRequested, playerState and
 * pauseReason snapshot.
 */
package player.bridge;

import android.view.View;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.app.c0_2;

import com.google.android.gms.cast.MediaInfo;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.configuration.RelatedConfig;
import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.BufferReason;
import com.jwplayer.pub.api.events.CastEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.ReadyEvent;
import com.jwplayer.pub.api.events.listeners.CastingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.fullscreen.FullscreenHandler;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.provider.r_2;

import io.grpc.internal.p5_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.cast.CastPlugin;
import app.lifecycle.LifecycleEvent;
import app.pianoid.CallbackAdapter;
import app.playlist.AdConfigMapper;
import app.playlist.PlaylistClearer;
import app.json2.ApplicationInfoJson;
import app.json2.ConfigSerializer;
import app.json2.LocalizedErrorsJson;

import ads.config.ImaDaiAdConfig;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;

import display.DisplayHelper;

import app.text.KeyValueFormatter;

import licensing.ModeTable;
import licensing.PlayerMode;

import modules.ModuleFlag;
import modules.ModuleLoader;

import related.RelatedController;
import related.RelatedJsBridge;

import setup.BeforeEvent;

import appinfo.AppInfo;
import telemetry.DeviceStateListener;
import telemetry.OrientationObserver;
import telemetry.OrientationWatcher;
import telemetry.SessionTracker;

import util.StringUtils;

import player.control.PlaybackController;
import playback.pip.PipHandler;

import player.eventdispatch.CastEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.eventdispatch.PlaybackEventRouter;
import player.eventdispatch.PlaylistEventRouter;
import player.eventdispatch.SetupEventRouter;

import player.events.CastEvent2;
import player.events.FullscreenEvent2;
import player.events.PlaybackEvent;
import player.events.PlaylistEvent2;
import player.events.SetupEvent;

import web.bridge.CueBridge;

import webview.AdsManagerHost;
import android.webkit.WebView;

/**
 * Serves as the lifecycle observer, cast listener and ready listener in one object, so each
 * callback below can read and update the same snapshot fields.
 */
public final class PlayerController implements com.jwplayer.lifecycle.d_2, com.jwplayer.lifecycle.e_2, com.jwplayer.lifecycle.f_2, com.jwplayer.lifecycle.h_2, CastingEvents.OnCastListener, VideoPlayerEvents.OnReadyListener, com.longtailvideo.jwplayer.f.a.c.a, r_2 {
    public boolean backgroundAudioAllowed;
    public boolean castStopped;
    public PipHandler pipHandler;
    public OrientationObserver connectivityObserver;
    /**
     * Set by resume and cleared by a(), so a() can tell whether a resume happened since the last
     * reset.
     */
    public boolean resumeRequested = false;
    /**
     * Snapshot of the model's state, taken in resume only when picture-in-picture is not active;
     * a() compares it with PLAYING and then resets it to IDLE.
     */
    public PlayerState playerState = PlayerState.IDLE;
    /**
     * Compared with CLICK_THROUGH in resume to hold back the foreground call; a() resets it to
     * null.
     */
    public PauseReason pauseReason = null;
    public final Context context;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final Handler mainHandler;
    public final WebView webView;
    public final JWPlayerView playerView;
    public final PlaybackEventRouter bufferEvents;
    public final SetupEventRouter eventDispatcher;
    public final FullscreenEventDispatcher fullscreenEvents;
    public final FullscreenEventDispatcher fullscreenListeners;
    public final PlayerEventState playerModel;
    public final com.google.android.exoplayer2.d_2 fullscreenHandler;
    public final AppInfo analyticsData;
    public final AdsManagerHost adsManager;
    public final DeviceStateListener connectionListener;
    public final SessionTracker analyticsTracker;
    public final CallbackAdapter localizationProvider;
    public final com.airbnb.lottie.network.b_2 networkClient;
    public final SetupDispatcher setupDispatcher;
    public final AudioTrackController jsBridgeHolder;
    public final ConfigSerializer configSerializer;
    public final CueBridge listenerRegistry;
    public final ControlsContainerView controlsView;
    public final RelatedController relatedController;
    public final com.jwplayer.b.b.b_2 playerCore;
    /**
     * The constructor assigns this field the same object as playerCore.
     */
    public final com.jwplayer.b.b.b_2 playbackSession;
    public final AudioTrackController castManager;
    public final PlaybackController adsController;

    public PlayerController(Context context, LifecycleEventDispatcher lifecycleDispatcher, Handler handler, WebView webView, JWPlayerView playerView, PlayerConfig config, PlaybackEventRouter bufferEvents, PlaylistEventRouter playlistEvents, SetupEventRouter eventDispatcher, CastEventRouter castEvents, FullscreenEventDispatcher fullscreenEvents, FullscreenEventDispatcher fullscreenListeners, PlayerEventState playerModel, com.google.android.exoplayer2.d_2 fullscreenHandler, AppInfo analyticsData, AdsManagerHost adsManager, DeviceStateListener connectionListener, SessionTracker analyticsTracker, CallbackAdapter localizationProvider, com.airbnb.lottie.network.b_2 networkClient, SetupDispatcher setupDispatcher, AudioTrackController jsBridgeHolder, AudioTrackController secondaryController, NoOpJsListener jsListener, ConfigSerializer configSerializer, CueBridge listenerRegistry, ControlsContainerView controlsView, RelatedController relatedController, AudioTrackController castManager, com.jwplayer.b.b.b_2 playerCore, PlaybackController adsController) {
        this.context = context;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.mainHandler = handler;
        this.webView = webView;
        this.playerView = playerView;
        this.bufferEvents = bufferEvents;
        this.eventDispatcher = eventDispatcher;
        this.fullscreenEvents = fullscreenEvents;
        this.fullscreenListeners = fullscreenListeners;
        this.playerModel = playerModel;
        this.fullscreenHandler = fullscreenHandler;
        this.analyticsData = analyticsData;
        this.adsManager = adsManager;
        this.connectionListener = connectionListener;
        this.analyticsTracker = analyticsTracker;
        this.localizationProvider = localizationProvider;
        this.networkClient = networkClient;
        this.setupDispatcher = setupDispatcher;
        this.jsBridgeHolder = jsBridgeHolder;
        this.configSerializer = configSerializer;
        this.listenerRegistry = listenerRegistry;
        this.controlsView = controlsView;
        this.relatedController = relatedController;
        this.playerCore = playerCore;
        this.playbackSession = playerCore;
        this.castManager = castManager;
        this.adsController = adsController;
        // Registers the same object for four lifecycle events, so each of them reaches the
        // overridden callbacks in this class.
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_STOP, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        castEvents.a(CastEvent2.CAST, this);
        eventDispatcher.a(SetupEvent.READY, this);
        // Removed again in onDestroy, so the registry does not keep this controller after
        // destruction.
        listenerRegistry.pendingListeners.add(this);
        // Gives the playlist clearer its own empty list and the playlist router, then subscribes
        // it to playlist items and to destroy so it can react to both.
        PlaylistClearer playlistClearer = new PlaylistClearer();
        playlistClearer.items = new ArrayList<>();
        playlistClearer.eventBus = playlistEvents;
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, playlistClearer);
        playlistEvents.a(PlaylistEvent2.PLAYLIST_ITEM, playlistClearer);
        // With no playlist in the config, nothing is sent to the WebView here, and setupPlayer
        // must be called later with a full config.
        if (config.getPlaylist() != null) {
            setupPlayer(config);
        }

    }

    @Override
    public final void a() {
        if (webView != null) {
            mainHandler.post(new LifecycleRunnable(this, 0));
        }

        if (this.resumeRequested && this.playerState == PlayerState.PLAYING && !this.castStopped) {
            this.adsController.onBackground();
        }

        this.resumeRequested = false;
        this.playerState = PlayerState.IDLE;
        this.pauseReason = null;
    }

    /**
     * Works on a copy built from cfg, so the caller's config is not changed by the cast index or
     * by the advertising mapping further down.
     */
    public final void setupPlayer(PlayerConfig cfg) {
        PlayerConfig.Builder builder = new PlayerConfig.Builder(cfg);
        AudioTrackController castManager = this.castManager;
        // While casting, continue from the item the receiver is currently playing
        if (castManager != null && castManager.isActive()) {
            // Reaches the session through the cast plugin held by the cast manager; with no
            // current session the media client stays null and the index falls back to 0.
            CastSession session = ((CastPlugin) castManager.target).castContext.getSessionManager().getCurrentCastSession();
            RemoteMediaClient mediaClient;
            if (session != null) {
                mediaClient = session.getRemoteMediaClient();
            } else {
                mediaClient = null;
            }
            Integer castIndex;
            findIndex:
            {
                if (mediaClient != null) {
                    MediaQueueItem currentItem = mediaClient.getCurrentItem();
                    if (currentItem != null) {
                        MediaInfo info = currentItem.getMedia();
                        if (info != null) {
                            MediaMetadata metadata = info.getMetadata();
                            if (metadata != null) {
                                try {
                                    // Any exception while reading the index, or any missing link
                                    // in the session, item, media or metadata chain, leads to
                                    // index 0, so setup starts from the first item.
                                    castIndex = metadata.getInt("index");
                                    break findIndex;
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }

                castIndex = 0;
            }
            builder.playlistIndex(castIndex);
        }

        PlayerConfig setupConfig = builder.build();
        HashMap editionsByMode = ModeTable.editionsByMode;
        LinkedList<PlayerMode> modeList = new LinkedList<>();
        AdvertisingConfig advertisingConfig = setupConfig.getAdvertisingConfig();
        List<PlaylistItem> playlist = setupConfig.getPlaylist();
        // Ads count as present when a global advertising config exists, or else when any playlist
        // item has an ad schedule or a VMAP schedule; the scan stops at the first match.
        boolean hasAds = false;
        if (advertisingConfig != null) {
            hasAds = true;
        } else if (playlist != null) {
            for (PlaylistItem item : playlist) {
                if (item.getAdSchedule() != null || item.getVMAPSchedule() != null) {
                    hasAds = true;
                    break;
                }
            }
        }

        if (hasAds) {
            modeList.add(PlayerMode.ADS);
        }

        // DRM counts as present when at least one playlist item has a media DRM callback.
        List<PlaylistItem> drmPlaylist = setupConfig.getPlaylist();
        boolean hasDrm = false;
        if (drmPlaylist != null) {
            Iterator<PlaylistItem> drmIterator = drmPlaylist.iterator();

            while (drmIterator.hasNext()) {
                if (drmIterator.next().getMediaDrmCallback() != null) {
                    hasDrm = true;
                    break;
                }
            }
        }

        if (hasDrm) {
            modeList.add(PlayerMode.DRM);
        }

        PlayerMode imaDaiMode = PlayerMode.IMA_DAI;
        boolean hasImaDai = false;
        // IMA DAI counts when the advertising config is an ImaDaiAdConfig, or else when any item
        // carries IMA DAI settings. A config with ImaDaiAdConfig therefore adds both ADS and
        // IMA_DAI, in that order.
        if (setupConfig.getAdvertisingConfig() != null && setupConfig.getAdvertisingConfig() instanceof ImaDaiAdConfig) {
            hasImaDai = true;
        } else if (setupConfig.getPlaylist() != null) {
            Iterator<PlaylistItem> daiIterator = setupConfig.getPlaylist().iterator();

            while (daiIterator.hasNext()) {
                if (daiIterator.next().getImaDaiSettings() != null) {
                    hasImaDai = true;
                    break;
                }
            }
        }

        if (hasImaDai) {
            modeList.add(imaDaiMode);
        }

        // The modes array keeps the order ADS, DRM, IMA_DAI; SetupDispatcher checks each of them
        // against the license edition.
        PlayerMode[] modes = (PlayerMode[]) modeList.toArray(new PlayerMode[modeList.size()]);
        SetupDispatcher setupDispatcher = this.setupDispatcher;
        // Marks the dispatcher not ready, so setups queued with queueUntilReady wait until onReady
        // sets it again.
        setupDispatcher.ready = false;
        PlayerEventState model = this.playerModel;
        model.playerConfig = setupConfig;
        ((com.longtailvideo.jwplayer.f.b.j_2) this.playerCore.c).z();
        model.playerState = PlayerState.IDLE;
        model.playlist = model.playerConfig.getPlaylist();
        model.playlistItem = null;
        model.playlistIndex = 0;
        // Selects the first item only when the playlist has at least one entry; with an empty or
        // null playlist the current item stays null.
        if (model.playlist != null && model.playlist.size() > model.playlistIndex) {
            model.playlistItem = (PlaylistItem) model.playlist.get(model.playlistIndex);
        }

        model.controlsVisible = model.playerConfig.getUiConfig().isPlayerControlsContainerDisplayed();
        model.muted = model.playerConfig.getMute();
        // Volume follows mute: a muted config starts at 0, anything else at 100.
        if (model.muted) {
            model.volume = 0;
        } else {
            model.volume = 100;
        }

        model.controlBarVisible = false;
        model.playbackRate = 1.0D;
        model.levels = null;
        model.audioTracks = null;
        model.visualQuality = null;
        model.captions = null;
        // Index -1 marks that no quality, audio track or caption is selected until new track lists
        // arrive.
        model.qualityIndex = -1;
        model.audioTrackIndex = -1;
        model.captionIndex = -1;
        model.position = 0.0D;
        model.adPosition = 0.0D;
        model.adDuration = 0.0D;
        model.duration = 0.0D;
        model.bufferPercent = 0;
        RelatedController related = this.relatedController;
        related.relatedConfig = null;
        // Related content is configured only when the config asks for it; otherwise relatedConfig
        // stays null from the line above.
        if (setupConfig.getRelatedConfig() != null) {
            RelatedConfig relatedConfig = setupConfig.getRelatedConfig();
            ((RelatedJsBridge) related.jsHolder.target).evaluator.evaluate("playerInstance.trigger('relatedReady', {});", true);
            related.relatedConfig = relatedConfig;
            related.currentFile = related.relatedFile = relatedConfig.getFile();
            // Re-register so each listener is attached exactly once
            c0_2 playbackRouter = related.playbackRouter;
            PlaybackEvent errorEvent = PlaybackEvent.ERROR;
            playbackRouter.b(errorEvent, related);
            c0_2 playlistRouter = related.playlistRouter;
            PlaylistEvent2 itemEvent = PlaylistEvent2.PLAYLIST_ITEM;
            playlistRouter.b(itemEvent, related);
            PlaylistEvent2 playlistEvent = PlaylistEvent2.PLAYLIST;
            playlistRouter.b(playlistEvent, related);
            playbackRouter.a(errorEvent, related);
            playlistRouter.a(itemEvent, related);
            playlistRouter.a(playlistEvent, related);
            // Resets the shown flag, so related content for the new setup starts out hidden.
            related.shown = false;
        }

        // The module check is cached: a module once found is not probed again, while a missing one
        // is probed anew on each setup.
        if (!ModuleFlag.IMA.available) {
            ModuleFlag.IMA.available = ModuleLoader.isClassPresent("com.jwplayer.modules.ImaModuleIndicator");
        }

        boolean imaAvailable = ModuleFlag.IMA.available;
        if (!ModuleFlag.CHROMECAST.available) {
            ModuleFlag.CHROMECAST.available = ModuleLoader.isClassPresent("com.jwplayer.modules.ChromecastModuleIndicator");
        }

        boolean chromecastAvailable = ModuleFlag.CHROMECAST.available;
        if (imaAvailable) {
            // The advertising config is mapped only when the IMA module is on the classpath.
            setupConfig = AdConfigMapper.touchAdvertisingConfig(setupConfig);
        }

        AppInfo analyticsData = this.analyticsData;
        CallbackAdapter localizationProvider = this.localizationProvider;
        ConfigSerializer serializer = this.configSerializer;
        // The config is serialized twice: once as the body of the setup call and once as the
        // config passed to both IMA plugin entries.
        JSONObject setupJson = serializer.toJson(setupConfig);
        JSONObject plugins = new JSONObject();

        try {
            JSONObject pluginConfig = serializer.toJson(setupConfig);
            plugins.put("internal", new JSONObject());
            plugins.put("related", new JSONObject());
            if (imaAvailable) {
                plugins.put("daiPluginSdk", pluginConfig);
                plugins.put("imaPluginSdk", pluginConfig);
            }

            if (chromecastAvailable) {
                plugins.put("casting", new JSONObject());
            }

            setupJson.put("language", Locale.getDefault().toLanguageTag());
            new LocalizedErrorsJson();
            setupJson.put("intl", LocalizedErrorsJson.buildErrorMessages(localizationProvider));
            new ApplicationInfoJson();
            setupJson.put("analytics", ApplicationInfoJson.toJson(analyticsData));
            setupJson.put("plugins", plugins);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The setup call and the callback registration are joined into one script, so both are
        // sent in the same dispatch.
        String script = KeyValueFormatter.join(StringUtils.concat("playerInstance.setup(", setupJson.toString(), ");"), "vpaidAdSkipWorkaround.registerCallback();");
        BeforeEvent beforeEvent = new BeforeEvent(setupConfig, this.playerView.getPlayer());
        // Listeners get the setup event with the final config before the script is sent or queued.
        this.eventDispatcher.c(SetupEvent.SETUP, beforeEvent);
        // Without a license edition yet, keep the script until it is known
        if (setupDispatcher.licenseEdition == null) {
            // Only one pending setup is kept in this slot, so a later call made before the edition
            // is known replaces the earlier one.
            setupDispatcher.pendingQueue.d = new PendingSetup(script, modes);
        } else {
            // queueUntilReady is false here, so the script skips the ready queue and goes straight
            // to the license check.
            setupDispatcher.dispatchSetup(script, false, modes);
        }

    }

    /**
     * Posts the change only when handler.c is set and the requested value differs from handler.a,
     * which is then updated, so repeated calls with the same value post nothing.
     */
    public final void setFullscreen(boolean fullscreen) {
        com.google.android.exoplayer2.d_2 handler = this.fullscreenHandler;
        if ((FullscreenHandler) handler.c != null && fullscreen != handler.a) {
            handler.a = fullscreen;
            ((Handler) handler.b).post(new androidx.media3.exoplayer.audio.f_2(4, handler, fullscreen));
        }

        JWPlayerView view = this.playerView;
        // Fullscreen events are sent straight to both dispatchers only while the player is in the
        // ERROR state.
        if (view.getPlayer().getState() == PlayerState.ERROR) {
            FullscreenEvent event = new FullscreenEvent(view.getPlayer(), fullscreen);
            this.fullscreenEvents.c(FullscreenEvent2.FULLSCREEN, event);
            FullscreenEvent listenerEvent = new FullscreenEvent(view.getPlayer(), fullscreen);
            this.fullscreenListeners.c(FullscreenEvent2.FULLSCREEN, listenerEvent);
        }

        ((JsCommandBridge) jsBridgeHolder.delegate).evaluator.evaluate("playerInstance.set('fullscreen', " + fullscreen + ");", true);
    }

    @Override
    public final void f() {
        BufferEvent event = new BufferEvent(this.playerView.getPlayer(), PlayerState.IDLE, BufferReason.LOADING);
        this.bufferEvents.c(PlaybackEvent.BUFFER, event);
    }

    @Override
    public final void b() {
        // Both b() and c() run the same resume path.
        this.resume();
    }

    @Override
    public final void c() {
        this.resume();
    }


    public final void resume() {
        this.resumeRequested = true;
        PipHandler pip = this.pipHandler;
        // Picture-in-picture keeps playing, so the state is only taken over outside of it
        if (pip == null || (pip.activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && pip.isPipSupported() ? !pip.activity.isInPictureInPictureMode() : true)) {
            this.playerState = this.playerModel.playerState;
        }

        WebView webView = this.webView;
        if (webView != null) {
            PipHandler currentPip = this.pipHandler;
            // Unlike the copy above, this post (code 2) needs a PiP handler to be present as well
            // as PiP not being active.
            if (currentPip != null && (currentPip.activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && currentPip.isPipSupported() ? !currentPip.activity.isInPictureInPictureMode() : true)) {
                this.mainHandler.post(new LifecycleRunnable(this, 2));
            }
        }

        int sdkInt = Build.VERSION.SDK_INT;
        if (webView != null) {
            // Clears the stored mute key in the WebView's local storage on every resume.
            webView.evaluateJavascript("localStorage.removeItem('jwplayer.mute');", null);
        }
        if (!this.castStopped) {
            PipHandler currentPip = this.pipHandler;
            // onForeground needs cast not to have stopped playback, a PiP handler outside PiP
            // mode, and a pause not caused by a click-through. For example, returning from an ad
            // click-through with pauseReason CLICK_THROUGH skips the call.
            if (currentPip != null && (currentPip.activity != null && sdkInt >= 26 && currentPip.isPipSupported() ? !currentPip.activity.isInPictureInPictureMode() : true)
                    && this.pauseReason != PauseReason.CLICK_THROUGH) {
                this.adsController.onForeground();
            }
        }

    }

    @Override
    public final void onCast(CastEvent event) {
        // Acts only when a resume has happened and the cast event reports casting as inactive; it
        // clears castStopped first so the resume path can call onForeground again.
        if (this.resumeRequested && !event.isActive()) {
            this.castStopped = false;
            this.resume();
        }

    }

    @Override
    public final void onDestroy() {
        // Cleanup runs only when a WebView exists; with no WebView the controller stays in the
        // registry's pending listeners.
        if (webView != null) {
            this.listenerRegistry.pendingListeners.remove(this);
            this.mainHandler.post(new LifecycleRunnable(this, 1));
        }

    }

    @Override
    public final void onReady(ReadyEvent event) {
        SetupDispatcher setupDispatcher = this.setupDispatcher;
        // Setting ready before the drain makes each queued dispatch below go through at once
        // instead of going back into the queue.
        setupDispatcher.ready = true;
        this.controlsView.setVisibility(View.VISIBLE);
        p5_2 pendingQueue = setupDispatcher.pendingQueue;
        Iterator iterator = ((ArrayList) pendingQueue.b).iterator();
        while (iterator.hasNext()) {
            PendingSetup setup = (PendingSetup) iterator.next();
            ((SetupDispatcher) pendingQueue.c).dispatchSetup(setup.script, true, setup.modes);
        }
        ((ArrayList) pendingQueue.b).clear();

        Context ctx = this.context;
        DeviceStateListener connectionListener = this.connectionListener;
        // Screen size is reported only when the context is an Activity, since the display is
        // looked up from it.
        if (ctx instanceof Activity) {
            connectionListener.setScreenSize(DisplayHelper.getSize(DisplayHelper.getDisplay((Activity) ctx)));
        }

        // Creates the orientation observer once, on the first ready event; later ready events
        // reuse it, and it is also registered for destroy.
        if (this.connectivityObserver == null) {
            OrientationObserver observer = new OrientationObserver();
            observer.lastOrientation = -1;
            observer.context = ctx;
            observer.listener = connectionListener;
            this.lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, observer);
            (observer.orientationListener = new OrientationWatcher(observer, ctx)).enable();
            this.connectivityObserver = observer;
        }

        // Maps Android connection types to the listener's codes: no active network gives 1, mobile
        // types 0, 4 and 5 give 3, Wi-Fi (1) gives 2, and any other type gives 0.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) ctx.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            connectionListener.setNetworkType(1);
        } else {
            switch (activeNetworkInfo.getType()) {
                case 0:
                case 4:
                case 5:
                    connectionListener.setNetworkType(3);
                    break;
                case 1:
                    connectionListener.setNetworkType(2);
                    break;
                default:
                    connectionListener.setNetworkType(0);
            }
        }

        SessionTracker tracker = this.analyticsTracker;
        // The tracker is optional; when present, one event is reported for each ready.
        if (tracker != null) {
            tracker.reporter.track("se");
        }

    }
}
