/*
 * Builds, runs and tears down one media3 ExoPlayer for a stream URL, and keeps the on-screen
 * captions matched to the player view. loadMedia picks a source: either a completed offline
 * download played from its cache, or a network or asset stream typed as DASH, HLS, SmoothStreaming
 * or progressive, with side-loaded caption files merged in. It then wraps the player in an
 * ExoPlayerWrapper and hands it to the PlayerContainer through its player field and ready latch.
 * releasePlayer undoes this, and loadMedia builds again only after that, because it returns the
 * existing session while one is set. Lifecycle, audio-capability, control-bar, fullscreen, layout
 * and video-size callbacks change the pause state, rebuild the player, or resize the captions and
 * the video surface.
 */
package app.playback;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.text.TextRenderer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.google.common.collect.ImmutableList;
import com.google.firebase.components.n_2;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.ExoPlayerSettings;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.AdPlayEvent;
import com.jwplayer.pub.api.events.ControlBarVisibilityEvent;
import com.jwplayer.pub.api.events.FullscreenEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.drm.MediaDrmCallback;
import com.jwplayer.pub.api.media.playlists.MediaSource;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.offline.OfflineDelegate;
import com.jwplayer.pub.view.JWPlayerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;
import com.dortedex.abc.R;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

import player.bridge.PlayerEventState;
import app.callback.CallbackRouter;
import player.eventdispatch.AdEventDispatcher;
import player.eventdispatch.ControlsEventRouter;
import player.eventdispatch.FullscreenEventDispatcher;
import player.events.AdEvent;
import player.events.ControlsEvent2;
import player.events.FullscreenEvent2;
import app.json2.CaptionJson;
import app.lifecycle.LifecycleEvent;
import app.player3.CaptionMapper;
import app.player3.ContextDataSourceFactory;
import app.player3.PlayerUtils;
import net.HttpDataSources;
import threading.PlaybackThread;
import useragent.UserAgents;
import player2.PlayerContainer;
import video.ResolutionTask;
import video.VideoSurfaceTask;

public final class PlayerHost implements View.OnLayoutChangeListener, AudioCapabilitiesReceiver.Listener,
        com.jwplayer.lifecycle.d_2, com.jwplayer.lifecycle.e_2, com.jwplayer.lifecycle.f_2,
        AdvertisingEvents.OnAdPlayListener, VideoPlayerEvents.OnControlBarVisibilityListener,
        VideoPlayerEvents.OnFullscreenListener, com.longtailvideo.jwplayer.k.c_2, com.longtailvideo.jwplayer.player.i_2 {
    /**
     * Shared cookie store, created once with ACCEPT_ORIGINAL_SERVER. The constructor installs it
     * as the default CookieHandler, which the HttpURLConnection-based HTTP data sources consult,
     * so cookies set by media responses go out with later requests in the process.
     */
    public static final CookieManager cookieManager;
    public String mediaId;
    public final Handler handler;
    public final PlayerEventState config;
    public final ExoPlayerSettingImpl playerSettings;
    public List captions;
    public PlaylistItem playlistItem;
    public String fileUrl;
    public Map httpHeaders;
    public OfflineDelegate offlineDelegate;
    public final ControlsEventRouter eventBus;
    public final FullscreenEventDispatcher eventRegistry;
    public final PlayerContainer videoSurface;
    /**
     * Current player wrapper, or null when nothing is loaded. While it is set, loadMedia returns
     * it unchanged. releasePlayer clears it together with videoSurface.player.
     */
    public ExoPlayerWrapper session;
    /**
     * Kept across reloads: loadMedia attaches it to each new player, and a(AnalyticsListener)
     * swaps it on the live one.
     */
    public AnalyticsListener analyticsListener;
    public final com.longtailvideo.jwplayer.c.h_2 statusTracker;
    public final AudioCapabilitiesReceiver audioReceiver;
    /**
     * Tracks the receiver's state so that registerAudioReceiver registers or unregisters it only
     * when the state actually changes.
     */
    public boolean audioReceiverRegistered;
    /**
     * Set by b() and cleared by a(). While it is true, loadMedia starts the new player with
     * playWhenReady false, whatever the caller asked for.
     */
    public boolean paused;
    /**
     * Once onDestroy sets it, loadMedia returns the session field, which is null after the
     * release, and builds nothing.
     */
    public boolean destroyed;
    /**
     * Pixel offsets read from dimension resources. While the control bar is visible, the bottom
     * caption padding is subtitleMargin plus controlBarHeight, for example 16 + 48 = 64.
     */
    public final int controlBarHeight;
    public final int subtitleMargin;
    public SubtitleView subtitleView;
    /**
     * First child of the SubtitleView. Its padding decides where the captions sit inside the view.
     */
    public View captionsChild;
    public final JWPlayerView playerView;
    public static boolean playerActive;
    /**
     * Each listener here receives the new session at the end of loadMedia. Copy-on-write lets the
     * set be iterated while others add or remove entries.
     */
    public final CopyOnWriteArraySet fullscreenListeners;
    public final Context context;
    public ExoPlayerEventRelay analytics;

    static {
        CookieManager cookieManager2 = new CookieManager();
        cookieManager = cookieManager2;
        cookieManager2.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        playerActive = false;
    }

    public PlayerHost(Context context, LifecycleEventDispatcher lifeCycleDispatcher, JWPlayerView playerView, Handler handler, PlayerEventState state, ExoPlayerSettingImpl settings, AdEventDispatcher adEventRouter, ControlsEventRouter controlsRouter, FullscreenEventDispatcher eventRegistry, PlayerContainer videoSurface, com.longtailvideo.jwplayer.c.h_2 statusTracker, OfflineDelegate offlineDelegate) {
        this.fullscreenListeners = new CopyOnWriteArraySet();
        this.analytics = null;
        this.context = context;
        this.playerView = playerView;
        this.handler = handler;
        this.config = state;
        this.playerSettings = settings;
        this.eventBus = controlsRouter;
        this.eventRegistry = eventRegistry;
        this.videoSurface = videoSurface;
        this.statusTracker = statusTracker;
        // Created before registerAudioReceiver(true) uses it. Its callback
        // onAudioCapabilitiesChanged returns early until a session exists.
        this.audioReceiver = new AudioCapabilitiesReceiver(context, this);
        this.offlineDelegate = offlineDelegate;
        registerAudioReceiver(true);
        // The shared manager is installed only if it is not already the default, so building
        // several hosts reuses one cookie store.
        CookieHandler aDefault = CookieHandler.getDefault();
        CookieManager cookieManager2 = cookieManager;
        if (aDefault != cookieManager2) {
            CookieHandler.setDefault(cookieManager2);
        }
        // Ad-play and lifecycle subscriptions last for the host's lifetime. Control-bar and
        // fullscreen listeners are added per player in loadMedia and removed in releasePlayer.
        adEventRouter.addListener(AdEvent.AD_PLAY, this);
        lifeCycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifeCycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifeCycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        this.controlBarHeight = context.getResources().getDimensionPixelOffset(R.dimen.jw_controlbar_height);
        this.subtitleMargin = context.getResources().getDimensionPixelOffset(R.dimen.jw_subtitles_bottom_margin_default);
    }

    /**
     * A type of -1 means the stream type is inferred from the URL. force is passed on to
     * PlayerContainer.attachView. The returned wrapper is the one stored in session.
     */
    public final com.longtailvideo.jwplayer.player.h_2 loadMedia(String streamUrl, boolean playWhenReady, long startPosition, int type, PlaylistItem playlistItem, float playbackSpeed, List captions, boolean force) {
        ExoPlayerSettings exoPlayerSettings = this.playerSettings;
        PlayerEventState config = this.config;
        Handler handler = this.handler;
        PlayerContainer videoSurface = this.videoSurface;
        Context context = this.context;
        // Only one player at a time: callers must run releasePlayer before loading something else,
        // as onAudioCapabilitiesChanged does.
        if (this.destroyed || this.session != null) {
            return this.session;
        }
        this.fileUrl = streamUrl;
        // With a null item, mediaId and httpHeaders keep the values from the previous load, and
        // the offline download lookup below uses that mediaId.
        if (playlistItem != null) {
            this.mediaId = playlistItem.getMediaId();
            this.httpHeaders = playlistItem.getHttpHeaders();
        }
        this.captions = captions;
        this.playlistItem = playlistItem;
        PlayerEventState surfaceSettings = videoSurface.settings;
        // A fresh closed latch for each load. It opens only after videoSurface.player holds the
        // new wrapper, so a thread waiting on it can read that field.
        videoSurface.readyLatch = new CountDownLatch(1);
        // The view is attached when none exists or texture views are configured, and only if not
        // already attached. The work is posted to the container's handler rather than run here.
        if ((videoSurface.videoView == null || surfaceSettings.playerConfig.useTextureView()) && !videoSurface.attached) {
            boolean useTextureView = surfaceSettings.playerConfig.useTextureView();
            videoSurface.handler.post(() -> PlayerContainer.attachView(videoSurface, useTextureView, force));
        }
        // SubtitleView is a View, so it is only built directly on the main looper. Other threads
        // post a PlayerHostRunnable with code 0 to the handler instead.
        if (this.subtitleView == null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                createSubtitleView();
            } else {
                handler.post(new PlayerHostRunnable(this, 0));
            }
        }
        // DRM callback of the playlist item whose file or one of whose sources matches the stream
        List<PlaylistItem> playlist = config.playerConfig.getPlaylist();
        DrmRequestWrapper drmRequest;
        search:
        {
            if (playlist != null) {
                for (PlaylistItem item : playlist) {
                    // Within an item, a match on its file wins over its sources. Matching ignores
                    // case, and both checks need the item to carry a DRM callback.
                    if (item.getFile() != null && item.getFile().equalsIgnoreCase(streamUrl) && item.getMediaDrmCallback() != null) {
                        MediaDrmCallback mediaDrmCallback = item.getMediaDrmCallback();
                        drmRequest = new DrmRequestWrapper(mediaDrmCallback, new n_2(29));
                        break search;
                    }
                    for (MediaSource source : item.getSources()) {
                        if (source.getFile() != null && source.getFile().equalsIgnoreCase(streamUrl) && item.getMediaDrmCallback() != null) {
                            MediaDrmCallback mediaDrmCallback = item.getMediaDrmCallback();
                            drmRequest = new DrmRequestWrapper(mediaDrmCallback, new n_2(29));
                            break search;
                        }
                    }
                }
            }
            drmRequest = null;
        }
        // The default provider is used unless a playlist callback matched above. Its license
        // requests go through HttpDataSources.drmFactory().
        DefaultDrmSessionManagerProvider defaultDrmProvider = new DefaultDrmSessionManagerProvider();
        DrmSessionManagerProvider drmSessionManager = defaultDrmProvider;
        defaultDrmProvider.setDrmHttpDataSourceFactory(HttpDataSources.drmFactory());
        if (drmRequest != null) {
            drmSessionManager = null;
            try {
                drmSessionManager = new DrmProvider(drmRequest);
            } catch (Throwable e) {
                // no DRM provider is set when it cannot be created
            }
        }
        boolean allowCrossProtocolRedirects = config.playerConfig.getAllowCrossProtocolRedirects();
        // One bandwidth meter is shared by the segment data sources built below. DASH and
        // SmoothStreaming manifests get a factory built with null in its place.
        DefaultBandwidthMeter bandwidth = new DefaultBandwidthMeter.Builder(context).build();
        LoadControl loadControl = exoPlayerSettings.getLoadControl();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        CallbackRouter textOutput = new CallbackRouter(this, 3);
        // Cues are delivered on the handler's looper to the CallbackRouter built with code 3.
        TextRenderer textRenderer = new TextRenderer(textOutput, handler.getLooper());
        // Legacy decoding makes the renderer decode the subtitle samples itself.
        textRenderer.experimentalSetLegacyDecodingEnabled(true);
        EventLogger eventLogger = new EventLogger(this.statusTracker);
        // The download is looked up by mediaId. When no download is recorded, the result is null
        // and the streaming path is taken.
        Download download = this.offlineDelegate.getDownload(this.mediaId);
        ExoPlayer player;
        // state 3: the download is completed, play it from the cache
        if (download != null && download.state == 3) {
            DownloadRequest request = download.request;
            MediaItem mediaItem;
            if (playlistItem == null) {
                // Without a playlist item, the download request's own media item is played
                // unchanged.
                mediaItem = request.toMediaItem();
            } else {
                // The item starts from the playlist entry. Its id, URI, MIME type, cache key and
                // stream keys are then taken from the download request so the cache data source
                // finds the stored data. The tag keeps the playlist item for later lookups.
                MediaItem.Builder builder = PlayerUtils.toMediaItem(playlistItem).buildUpon();
                builder.setMediaMetadata(new MediaMetadata.Builder().setTitle(playlistItem.getTitle()).build());
                String id = request.id;
                builder.setMediaId(id);
                builder.setUri(request.uri);
                builder.setTag(playlistItem);
                builder.setMimeType(request.mimeType);
                builder.setCustomCacheKey(request.customCacheKey);
                builder.setStreamKeys(request.streamKeys);
                ArrayList subtitleTracks = new ArrayList<>();
                // Only tracks of kind CAPTIONS become subtitle configurations. With no tracks the
                // list stays empty, and the item gets an empty subtitle list.
                if (playlistItem.getTracks() != null && !playlistItem.getTracks().isEmpty()) {
                    subtitleTracks = new ArrayList<>();
                    for (Caption caption : playlistItem.getTracks()) {
                        if (caption.getKind() == CaptionType.CAPTIONS) {
                            subtitleTracks.add(CaptionMapper.toSideloadedTrack(caption));
                        }
                    }
                }
                builder.setSubtitleConfigurations(ImmutableList.copyOf(subtitleTracks));
                // A download that stored an offline key set gets a DRM configuration for
                // C.WIDEVINE_UUID carrying a copy of those key bytes, so the stored keys are
                // reused.
                if (request.keySetId != null) {
                    MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID);
                    byte[] keySetId = request.keySetId;
                    drmBuilder.setKeySetId(keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null);
                    builder.setDrmConfiguration(drmBuilder.build());
                }
                mediaItem = builder.build();
            }
            // Playback runs on PlaybackThread's looper, while the main looper is the application
            // looper. The media source factory reads through the offline cache factory keyed by
            // the item's media id.
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context).setPlaybackLooper(PlaybackThread.looper());
            player = playerBuilder.setLooper(Looper.getMainLooper()).setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(context)
                            .setDataSourceFactory(this.offlineDelegate.getCacheDataSourceFactory(mediaItem.mediaId))
                            .setDrmSessionManagerProvider(drmSessionManager))
                    .setRenderersFactory(new TextRendererFactory(context, textRenderer, 1).setExtensionRendererMode(0)).build();
            player.setMediaItem(mediaItem);
            player.prepare();
        } else {
            Uri uri = Uri.parse(streamUrl);
            // Chunkless preparation applies only to HLS sources below.
            boolean chunkLess = exoPlayerSettings.isChunkLessPreparationEnabled();
            Map httpHeaders = this.httpHeaders;
            if (type == -1) {
                // type: 0 SmoothStreaming, 1 DASH, 2 HLS, 3 progressive
                int contentType = Util.inferContentType(uri);
                // inferContentType returns 0 for DASH, 1 for SmoothStreaming and 2 for HLS, so the
                // first two swap here. For example, ".../video.mpd" gives 0 and becomes type 1,
                // which is DASH. Any other result becomes progressive.
                switch (contentType) {
                    case 0:
                        type = 1;
                        break;
                    case 1:
                        type = 0;
                        break;
                    case 2:
                        type = 2;
                        break;
                    default:
                        type = 3;
                        break;
                }
            }
            androidx.media3.exoplayer.source.MediaSource mediaSource;
            // Taken for playlist items that carry a DRM config but no DRM callback. The media item
            // is built from the playlist item, and drmSessionManager is not passed to these
            // factories.
            if (playlistItem != null && playlistItem.getMediaDrmCallback() == null && playlistItem.getDrmConfig() != null) {
                DataSource.Factory dataSourceFactory;
                if (uri.toString().startsWith("asset:///")) {
                    dataSourceFactory = new ContextDataSourceFactory(context);
                } else {
                    dataSourceFactory = PlayerUtils.createHttpDataSourceFactory(context, httpHeaders, bandwidth, allowCrossProtocolRedirects);
                }
                MediaItem mediaItem = PlayerUtils.toMediaItem(playlistItem);
                switch (type) {
                    case 0:
                        // The chunk source reads segments through dataSourceFactory. The second
                        // factory, which has the same headers but no meter, loads the manifest.
                        mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory),
                                PlayerUtils.createHttpDataSourceFactory(context, httpHeaders, null, allowCrossProtocolRedirects))
                                .createMediaSource(mediaItem);
                        break;
                    case 1:
                        mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory),
                                PlayerUtils.createHttpDataSourceFactory(context, httpHeaders, null, allowCrossProtocolRedirects))
                                .createMediaSource(mediaItem);
                        break;
                    case 2:
                        mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                                .setAllowChunklessPreparation(chunkLess)
                                .createMediaSource(mediaItem);
                        break;
                    case 3:
                        // Constant-bitrate seeking lets progressive files without a seek index
                        // still be seeked by estimating byte offsets.
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        synchronized (extractorsFactory) {
                            extractorsFactory.setConstantBitrateSeekingEnabled(true);
                        }
                        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).createMediaSource(mediaItem);
                        break;
                    default:
                        // A type outside 0 to 3 throws before any player exists. The session stays
                        // null and the new latch is never opened.
                        throw new IllegalStateException("Unsupported type: ".concat(String.valueOf(type)));
                }
                // Load events are reported to the EventLogger on the handler's thread.
                mediaSource.addEventListener(handler, eventLogger);
            } else {
                DataSource.Factory dataSourceFactory;
                if (uri.toString().startsWith("asset:///")) {
                    dataSourceFactory = new ContextDataSourceFactory(context);
                } else {
                    dataSourceFactory = PlayerUtils.createHttpDataSourceFactory(context, httpHeaders, bandwidth, allowCrossProtocolRedirects);
                }
                // Here the item is built from the bare URI, and drmSessionManager is passed to
                // each factory. That provider is the default one, the callback-based one, or null
                // if building the callback provider failed.
                switch (type) {
                    case 0: {
                        SsMediaSource.Factory factory = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory),
                                PlayerUtils.createHttpDataSourceFactory(context, httpHeaders, null, allowCrossProtocolRedirects))
                                .setDrmSessionManagerProvider(drmSessionManager);
                        mediaSource = factory.createMediaSource(new MediaItem.Builder().setUri(uri).build());
                        break;
                    }
                    case 1: {
                        DashMediaSource.Factory factory = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory),
                                PlayerUtils.createHttpDataSourceFactory(context, httpHeaders, null, allowCrossProtocolRedirects))
                                .setDrmSessionManagerProvider(drmSessionManager);
                        mediaSource = factory.createMediaSource(new MediaItem.Builder().setUri(uri).build());
                        break;
                    }
                    case 2: {
                        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory)
                                .setDrmSessionManagerProvider(drmSessionManager)
                                .setAllowChunklessPreparation(chunkLess);
                        mediaSource = factory.createMediaSource(new MediaItem.Builder().setUri(uri).build());
                        break;
                    }
                    case 3: {
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        synchronized (extractorsFactory) {
                            extractorsFactory.setConstantBitrateSeekingEnabled(true);
                        }
                        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                                .setDrmSessionManagerProvider(drmSessionManager);
                        mediaSource = factory.createMediaSource(new MediaItem.Builder().setUri(uri).build());
                        break;
                    }
                    default:
                        throw new IllegalStateException("Unsupported type: ".concat(String.valueOf(type)));
                }
                mediaSource.addEventListener(handler, eventLogger);
            }
            List captionList = this.captions;
            MergingMediaSource mergedSource;
            // Side-loaded captions are merged with the main source. If every caption file is
            // empty, the merge wraps the main source alone.
            if (captionList != null && !captionList.isEmpty()) {
                ArrayList captionsSource = new ArrayList<>();
                captionsSource.add(mediaSource);
                for (int i = 0; i < captionList.size(); i++) {
                    Caption caption = (Caption) captionList.get(i);
                    if (caption.getFile() != null && !caption.getFile().isEmpty()) {
                        DataSource.Factory captionDataSourceFactory;
                        // URLs starting with "http" use a plain HTTP factory. Other paths use
                        // DefaultDataSource, which also reads asset, file and content URIs and
                        // falls back to HTTP.
                        if (caption.getFile().startsWith("http")) {
                            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                            captionDataSourceFactory = httpFactory;
                            httpFactory.setUserAgent(UserAgents.get(context));
                        } else {
                            String userAgent = UserAgents.get(context);
                            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory();
                            httpFactory.setUserAgent(userAgent);
                            captionDataSourceFactory = new DefaultDataSource.Factory(context, httpFactory);
                        }
                        String file = caption.getFile();
                        if (!file.startsWith("/") && !file.contains("//")) {
                            caption = new Caption.Builder(caption).file("asset:///".concat(file)).build();
                        }
                        MediaItem.SubtitleConfiguration subtitle = CaptionMapper.toSideloadedTrack(caption);
                        // The track id embeds the caption's JSON, so each side-loaded track has a
                        // distinct id and the caption can be identified from it.
                        String trackId = "SIDELOADED" + CaptionJson.toJson(caption);
                        captionsSource.add(new SingleSampleMediaSource.Factory(captionDataSourceFactory).setTrackId(trackId)
                                .createMediaSource(subtitle, -9223372036854775807L));
                    }
                }
                // The main source is added first, so it is child 0 of the merge and the caption
                // sources follow in list order.
                mergedSource = new MergingMediaSource((androidx.media3.exoplayer.source.MediaSource[]) captionsSource.toArray(new androidx.media3.exoplayer.source.MediaSource[0]));
            } else {
                mergedSource = null;
            }
            androidx.media3.exoplayer.source.MediaSource finalMediaSource = mergedSource != null ? mergedSource : mediaSource;
            // The renderers factory receives mode 0 and extension renderer mode 1, where the
            // offline path uses 1 and 0.
            player = new ExoPlayer.Builder(context).setPlaybackLooper(PlaybackThread.looper())
                    .setRenderersFactory(new TextRendererFactory(context, textRenderer, 0).setExtensionRendererMode(1))
                    .setTrackSelector(trackSelector).setLoadControl(loadControl).build();
            player.setMediaSource(finalMediaSource);
            player.prepare();
        }
        this.analytics = new ExoPlayerEventRelay(player, eventLogger);
        // The session and the container's player are set before the latch opens, so waiters never
        // see the old value.
        videoSurface.player = this.session = new ExoPlayerWrapper(player, this.analytics, trackSelector);
        videoSurface.readyLatch.countDown();
        this.session.a(playbackSpeed);
        // A paused host loads the player without starting playback. Resuming does not start it by
        // itself.
        this.session.a(playWhenReady && !this.paused);
        this.session.listener.addListener(this);
        AnalyticsListener analyticsListener = this.analyticsListener;
        if (analyticsListener != null) {
            this.session.listener.addAnalyticsListener(analyticsListener);
        }
        // A positive start position is passed to i(). Zero or a negative value goes to c()
        // instead.
        if (startPosition > 0L) {
            this.session.i(startPosition);
        } else {
            this.session.c();
        }
        // If the video view already holds a valid surface, it is handed to the new player at once
        // instead of waiting for a new surface.
        View videoView = videoSurface.videoView;
        if (videoView != null) {
            Surface surface = ((com.longtailvideo.jwplayer.player.d.a.a_2) videoView).a();
            if (surface != null && surface.isValid()) {
                videoSurface.player.o(surface);
            }
        }
        this.session.h();
        // These listeners pair with the removals in releasePlayer, which lets a reload register
        // them again.
        this.eventBus.addListener(ControlsEvent2.CONTROLBAR_VISIBILITY, this);
        this.eventRegistry.addListener(FullscreenEvent2.FULLSCREEN, this);
        handler.post(new PlayerHostRunnable(this, 1));
        // The set is iterated only after the session is fully set up, so each listener receives a
        // player that is already prepared.
        for (com.longtailvideo.jwplayer.k.d_2 listener : (CopyOnWriteArraySet<com.longtailvideo.jwplayer.k.d_2>) this.fullscreenListeners) {
            listener.c(this.session);
        }
        return this.session;
    }

    /**
     * With no session, only the listener removal, the optional container cleanup and the cue
     * clearing run. playerActive is reset in every case.
     */
    public final void releasePlayer(boolean destroyed) {
        playerActive = false;
        // fileUrl is cleared here, so callers that reload read it first, as
        // onAudioCapabilitiesChanged does.
        this.fileUrl = null;
        ExoPlayerWrapper session = this.session;
        PlayerContainer videoSurface = this.videoSurface;
        if (session != null) {
            // The wrapper's surface is released and cleared before the player is released.
            Surface surface = session.surface;
            if (surface != null) {
                surface.release();
                session.surface = null;
            }
            session.player.release();
            this.session = null;
            videoSurface.player = null;
        }
        this.eventBus.removeListener(ControlsEvent2.CONTROLBAR_VISIBILITY, this);
        this.eventRegistry.removeListener(FullscreenEvent2.FULLSCREEN, this);
        // Only a destroy-driven release calls videoSurface.c(). An audio-driven rebuild keeps the
        // container as it is.
        if (destroyed) {
            videoSurface.c();
        }
        SubtitleView subtitleView = this.subtitleView;
        if (subtitleView != null) {
            // Clears any caption text still on screen from the released player.
            subtitleView.setCues(null);
        }
    }

    /**
     * Repeated calls with the same argument do nothing, so lifecycle callbacks and the constructor
     * can call it freely.
     */
    public final void registerAudioReceiver(boolean register) {
        if (register && !this.audioReceiverRegistered) {
            this.audioReceiver.register();
            this.audioReceiverRegistered = true;
        } else if (!register && this.audioReceiverRegistered) {
            this.audioReceiver.unregister();
            this.audioReceiverRegistered = false;
        }
    }

    public final void createSubtitleView() {
        // Match-parent size, centered through gravity 17.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        Context context = this.context;
        // Starts with no cues, the default style, text at 0.0533 of the height (also the base size
        // that updateCaptionStyle scales), 0.08 bottom padding and a canvas output as its child.
        SubtitleView subtitleView = new SubtitleView(context, null);
        this.subtitleView = subtitleView;
        subtitleView.setLayoutParams(layoutParams);
        // Padding goes on the child rather than the SubtitleView. onControlBarVisibilityChanged
        // later adjusts the bottom value.
        View captionsChild = this.captionsChild = this.subtitleView.getChildAt(0);
        int margin = this.subtitleMargin;
        captionsChild.setPadding(margin, margin, margin, margin);
        // The system caption style is used only when captioning is turned on in settings.
        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService("captioning");
        if (captioningManager == null || !captioningManager.isEnabled()) {
            captioningManager = null;
        }
        if (captioningManager != null) {
            CaptioningManager.CaptionStyle captioningStyle = captioningManager.getUserStyle();
            // Takes the user's foreground, background and edge colors, with a transparent window
            // (0), edge type 1 and the default typeface. The user's own typeface and window color
            // are not carried over.
            CaptionStyleCompat style = new CaptionStyleCompat(captioningStyle.foregroundColor, captioningStyle.backgroundColor,
                    0, 1, captioningStyle.edgeColor, Typeface.DEFAULT);
            this.subtitleView.setStyle(style);
        }
        // A null event applies the plain scaled size, with no fullscreen reduction.
        updateCaptionStyle(null);
        this.subtitleView.addOnLayoutChangeListener(this);
        // If the player view has no subtitle container, the view is still built and listened to,
        // but it is never shown.
        ViewGroup captionsLayout = (FrameLayout) this.playerView.findViewById(R.id.container_subtitles);
        if (captionsLayout != null) {
            captionsLayout.addView(this.subtitleView);
        }
    }

    /**
     * The caption height is a fraction of the view: 0.0533 times a multiplier. A fullscreen event
     * in portrait divides it by three. The true argument makes the fraction ignore the view's
     * padding.
     */
    public final void updateCaptionStyle(FullscreenEvent it) {
        Context context = this.context;
        float fontScale = context.getResources().getConfiguration().fontScale;
        CaptioningManager captioningManager = (CaptioningManager) context.getSystemService("captioning");
        float multiplier = 1.0f;
        // 1.5 when the system font is larger while captions use the default scale, else the caption scale
        scale:
        {
            // Example: a system font scale of 1.3 with captioning off compares 1.3 > 1.0, the
            // caption scale is 1.0, so the multiplier is 1.5 and the size is 0.07995. With
            // captioning on at scale 2.0, 1.3 > 2.0 fails and the multiplier is 2.0, giving
            // 0.1066.
            if (fontScale > (captioningManager != null && captioningManager.isEnabled() ? captioningManager.getFontScale() : 1.0f)) {
                CaptioningManager captioningManager2 = (CaptioningManager) context.getSystemService("captioning");
                if ((captioningManager2 != null && captioningManager2.isEnabled() ? captioningManager2.getFontScale() : 1.0f) == 1.0f) {
                    multiplier = 1.5f;
                    break scale;
                }
            }
            CaptioningManager captioningManager3 = (CaptioningManager) context.getSystemService("captioning");
            if (captioningManager3 != null && captioningManager3.isEnabled()) {
                multiplier = captioningManager3.getFontScale();
            }
        }
        float captionSize = multiplier * 0.0533f;
        // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT.
        boolean isPortrait = context.getResources().getConfiguration().orientation == 1;
        if (it != null) {
            // A portrait fullscreen event at multiplier 1.0 gives 0.0533 / 3, about 0.0178 of the
            // height.
            if (it.getFullscreen() && isPortrait) {
                SubtitleView subtitleView = this.subtitleView;
                subtitleView.setFractionalTextSize(captionSize / 3.0f, true);
                return;
            }
            SubtitleView subtitleView2 = this.subtitleView;
            subtitleView2.setFractionalTextSize(captionSize, true);
            return;
        }
        SubtitleView subtitleView3 = this.subtitleView;
        subtitleView3.setFractionalTextSize(captionSize, true);
    }

    @Override
    public final void a(AnalyticsListener listener) {
        ExoPlayerWrapper session = this.session;
        if (session != null) {
            AnalyticsListener previous = this.analyticsListener;
            if (previous != null) {
                session.listener.removeAnalyticsListener(previous);
            }
            if (listener != null) {
                this.session.listener.addAnalyticsListener(listener);
            }
        }
        this.analyticsListener = listener;
    }

    @Override
    public final void d() {
    }

    @Override
    public final void k(int state, boolean playWhenReady) {
        if (playWhenReady && state == 3) {
            this.videoSurface.b(4);
        }
    }

    @Override
    public final void onDestroy() {
        this.destroyed = true;
        this.offlineDelegate = null;
        registerAudioReceiver(false);
        releasePlayer(true);
    }

    @Override
    public final void a() {
        boolean idle = this.config.playerState == PlayerState.IDLE;
        this.videoSurface.b(idle ? 0 : 4);
        registerAudioReceiver(true);
        this.paused = false;
    }

    @Override
    public final void b() {
        registerAudioReceiver(false);
        this.paused = true;
    }

    @Override
    public final void h(VideoSize videoSize) {
        PlayerContainer videoSurface = this.videoSurface;
        Handler handler = videoSurface.handler;
        int width = videoSize.width;
        int height = videoSize.height;
        float pixelRatio = videoSize.pixelWidthHeightRatio;
        float aspectRatio;
        if (height != 0 && width != 0) {
            aspectRatio = width * pixelRatio / height;
        } else {
            aspectRatio = 0.0f;
        }
        // "uniform" and "none" post mode 0 and "fill" posts mode 1. "exactfit" posts a
        // VideoSurfaceTask instead. Any other value changes nothing.
        String stretching = videoSurface.settings.playerConfig.getStretching();
        switch (stretching) {
            case "uniform":
            case "none":
                handler.post(new ResolutionTask(videoSurface, aspectRatio, 0));
                return;
            case "fill":
                handler.post(new ResolutionTask(videoSurface, aspectRatio, 1));
                return;
            case "exactfit":
                handler.post(new VideoSurfaceTask(videoSurface, 0));
                return;
            default:
                return;
        }
    }

    @Override
    public final void b(Exception error) {
    }

    @Override
    public final void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {
        ExoPlayerWrapper exoPlayerWrapper = this.session;
        if (exoPlayerWrapper == null) {
            return;
        }
        boolean playWhenReady = exoPlayerWrapper.player.getPlayWhenReady();
        long currentPosition = this.session.player.getCurrentPosition();
        String str = this.fileUrl;
        releasePlayer(false);
        loadMedia(str, playWhenReady, currentPosition, -1, this.playlistItem, 1.0f, this.captions, false);
    }

    @Override
    public final void onControlBarVisibilityChanged(ControlBarVisibilityEvent event) {
        // Does nothing until createSubtitleView has run and set captionsChild.
        View view = this.captionsChild;
        if (view == null) {
            return;
        }
        int margin = this.subtitleMargin;
        // While the bar is visible, the bottom padding grows by the bar height so captions sit
        // above the controls.
        if (event.isVisible()) {
            view.setPadding(margin, margin, margin, margin + this.controlBarHeight);
        } else {
            view.setPadding(margin, margin, margin, margin);
        }
    }

    @Override
    public final void onFullscreen(FullscreenEvent event) {
        updateCaptionStyle(event);
    }

    @Override
    public final void onAdPlay(AdPlayEvent event) {
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean sizeUnchanged = v.getWidth() == oldRight - oldLeft && v.getHeight() == oldBottom - oldTop;
        if (sizeUnchanged) {
            return;
        }
        JWPlayerView jWPlayerView = this.playerView;
        updateCaptionStyle(new FullscreenEvent(jWPlayerView.getPlayer(), jWPlayerView.getPlayer().getFullscreen()));
    }

    /**
     * Acts only while the container is marked attached. It passes 0 and lastIndex to the player's
     * n(), re-creates the view if it is missing, then resets lastIndex to -1 and clears attached,
     * which lets loadMedia attach a view again.
     */
    public final void restoreVideoSurface() {
        PlayerContainer videoSurface = this.videoSurface;
        if (videoSurface.attached) {
            com.longtailvideo.jwplayer.player.h_2 player = videoSurface.player;
            if (player != null) {
                player.n(0, videoSurface.lastIndex);
            }
            if (videoSurface.videoView == null) {
                boolean useTextureView = videoSurface.settings.playerConfig.useTextureView();
                videoSurface.handler.post(new androidx.media3.exoplayer.audio.f_2(6, videoSurface, useTextureView));
            }
            videoSurface.lastIndex = -1;
            videoSurface.attached = false;
        }
    }
}
