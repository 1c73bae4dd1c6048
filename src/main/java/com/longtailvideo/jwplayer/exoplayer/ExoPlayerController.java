/*
 * Bridges a Media3 player to the surrounding player layer. Callbacks for timeline, errors, cues,
 * video size and play state arrive here and leave in three ways: as quoted-string events on
 * messenger.delegate, as seek-range and caption events on the routers, and as quality and caption
 * lists through AudioQualityController and CaptionSelector. startPlayback asks the PlayerHost to
 * load media; setPlayer then attaches this object and a new MetadataHandler as listeners and
 * rebuilds the caption and quality helpers; releasePlayer detaches them and clears the live state.
 * onTimelineChanged fills durationMs, seekRange, isLive and isLiveWindowSeekable, which
 * getDurationMillis, getPositionMillis and toSeekPositionMs read back. onError either restarts the
 * player or maps the exception to a numeric code and key before reporting it.
 */
package com.longtailvideo.jwplayer.exoplayer;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.dash.manifest.DashManifest;
import androidx.media3.exoplayer.hls.HlsManifest;
import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.source.BehindLiveWindowException;

import com.jwplayer.api.provider.MediaProvider;
import com.jwplayer.events.PlayerEventType;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.lifecycle.d_2;
import com.jwplayer.lifecycle.e_2;
import com.jwplayer.lifecycle.f_2;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.errors.ExceptionKey;
import com.jwplayer.pub.api.events.CaptionTextEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionText;
import com.jwplayer.pub.api.media.captions.CaptionTextConverter;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.meta.MetadataCue;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.ui.models.SeekRange;
import com.longtailvideo.jwplayer.listeners.CuesListener;
import com.longtailvideo.jwplayer.listeners.ErrorListener;
import com.longtailvideo.jwplayer.listeners.PlaybackStateListener;
import com.longtailvideo.jwplayer.listeners.TimelineListener;
import com.longtailvideo.jwplayer.listeners.VideoSizeListener;
import com.longtailvideo.jwplayer.player.PlayerAdapter;
import com.longtailvideo.jwplayer.player.PlayerFactory;
import com.dortedex.abc.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.AnalyticsTracker;
import analytics.TimerEntry;
import analytics.TimerSet;
import player.bridge.AdTimeReporter;
import player.bridge.AudioTrackController;
import player.bridge.PlayerEventState;
import player.bridge.PlayerJsCommands;
import player.events.CaptionEvent;
import captions.CaptionSelector;
import player.eventdispatch.CaptionEventDispatcher;
import player.eventdispatch.InternalEventRouter;
import errormapping.ExceptionMapper;
import errormapping.ExceptionType;
import app.events.parse.ParseContext;
import app.player4.ErrorEventBridge;
import app.player4.LevelsEventBridge;
import app.player4.ThrottledEventBridge;
import eventdata.SeekRangeEvent;
import app.json2.PlaylistParserUtil;
import lang.LanguageUtils;
import app.lifecycle.LifecycleEvent;
import app.json2.CaptionJson;
import app.playback.AudioQualityController;
import app.playback.ExoPlayerWrapper;
import app.playback.PlayerHost;
import player.PlayerImpl;
import task.TaskParser;
import metadata.EventHolder;
import tracking.CueTracker;
import tracking.TrackingSession;
import util.StringUtils;

/**
 * One instance is registered for several listener kinds at once in setPlayer, and releasePlayer
 * removes it from them again.
 */
public final class ExoPlayerController extends BaseProvider implements MediaProvider<ExoPlayerWrapper>, d_2,
        e_2, f_2, JWPlayer.PlayerInitializationListener,
        TimelineListener, ErrorListener, CuesListener, VideoSizeListener, PlaybackStateListener {
    /**
     * Rebuilt by onTimelineChanged from window 0. All three values are whole seconds, because
     * milliseconds are divided by 1000 with integer division.
     */
    public SeekRange seekRange;
    /**
     * Only suppresses the SEEK_RANGE router event; onTimelineChanged still sends the range through
     * the messenger.
     */
    public boolean seekRangeDisabled;
    /**
     * Set by onPlayerInitialized and used as the source of caption text and seek-range events.
     * setPlayer also hands it to the MetadataHandler, so the handler gets null if setPlayer runs
     * before initialization.
     */
    public PlayerImpl playerImpl;
    public MetadataHandler metadataHandler;
    /**
     * Created anew on each setPlayer together with captionsTrack; setLocale and setSubtitlesTrack
     * do nothing while it is still null.
     */
    public AudioQualityController captionsController;
    public PlayerAdapter player;
    
    /**
     * True when the HLS media playlist has no end tag or the DASH manifest is dynamic; any other
     * manifest counts as not live. releasePlayer sets it back to false.
     */
    public boolean isLive;
    /**
     * True when the stream is live and its window is longer than 120000 ms. This switches
     * getDurationMillis to negative durations and getPositionMillis to offset arithmetic.
     */
    public boolean isLiveWindowSeekable;
    /**
     * Read through the synchronized isSuspended(). While it is true, seek-range messages and the
     * state-4 message on state 2 are skipped, and loadMedia receives the flag.
     */
    public boolean isSuspended;
    public final Handler handler;
    /**
     * null means no audio group has been seen since the last release, so the next video size
     * change always rebuilds the audio list. An empty string means the current variant names no
     * group.
     */
    public String currentAudioGroupId = null;
    
    public ArrayList mediaTracks;
    /**
     * Runnables drained by a(), which posts one of them to handler and discards the rest.
     */
    public final ArrayList deferredTasks = new ArrayList<>();
    /**
     * Set by b() and cleared by a().
     */
    public boolean isDeferringTasks;
    /**
     * Window duration in ms from the last timeline that had a known duration; zeroed by
     * releasePlayer.
     */
    public long durationMs;
    public final PlayerHost host;
    /**
     * Stays -1 until reset() sets 0 or onError stores the stalled position. startPlayback passes
     * whatever value it holds to loadMedia.
     */
    public long startPositionMs = -1L;
    public PlaylistItem playlistItem;
    /**
     * Cleared with a 'seeked' event when the play state next reaches 3 or 4.
     */
    public boolean seekPending;

    public int retryCount = 0;
    /**
     * Updated from onPlaybackParametersChanged and handed to loadMedia, so a restarted player
     * keeps the last reported speed.
     */
    public float playbackRate = 1.0F;
    // -25000L marks an offset that has not been taken from the seek range yet.
    public long seekOffsetMs = -25000L;
    /**
     * Becomes true whenever play is requested and stays true until b() clears it. While it is
     * false, state 2 does not produce the state-4 message.
     */
    public boolean autoStart = true;
    /**
     * Set on the first state 3; after that, 'itemLoaded' is not sent again by this instance.
     */
    public boolean itemLoaded;
    public final LevelsEventBridge levelsBridge;
    /**
     * Replaced in setPlayer; the previous selector's selection decides which label the new
     * selector prefers.
     */
    public CaptionSelector captionsTrack;
    public final com.airbnb.lottie.network.b_2 labelSource;
    public final ThrottledEventBridge throttledBridge;

    public boolean isMuted = false;
    /**
     * Volume read just before muting, restored on unmute.
     */
    public float volumeBeforeMute = 1.0F;
    public boolean featureEnabled = true;
    public final AnalyticsTracker analyticsTracker;
    public final TrackingSession trackingSession;
    public final ErrorEventBridge errorBridge;
    public final PlaylistParserUtil playlistParser;
    public final EventHolder adListener;
    public final PlayerEventState eventState;
    /**
     * Counts restarts after decoder or codec failures. It is capped at 3 and reset to 0 each time
     * playback is ready with play requested.
     */
    public int errorRetryAttempts = 0;
    public final PlayerJsCommands jsCommands;
    public final CaptionTextConverter captionConverter;
    public final CaptionEventDispatcher primaryCaptionDispatcher;
    public final CaptionEventDispatcher secondaryCaptionDispatcher;
    public final CueTracker cueTracker;
    public final InternalEventRouter eventRouter;
    public final AdTimeReporter adTimeReporter;
    public final ProviderSwitcher providerSwitcher;

    /**
     * Stores the collaborators, subscribes to pause, resume and destroy lifecycle events, and
     * gives adTimeReporter a reference back to this controller.
     */
    public ExoPlayerController(com.airbnb.lottie.network.b_2 labelSource, LifecycleEventDispatcher dispatcher, Handler handler,  
                        PlayerHost playerHost, PlayerEventState playerEventState, LevelsEventBridge levelsBridge, 
                        AnalyticsTracker analyticsTracker, TrackingSession trackingSession, ThrottledEventBridge throttledBridge, 
                        ErrorEventBridge errorBridge, PlaylistParserUtil playlistParserUtil, EventHolder adListener, Boolean bool,
                        PlayerJsCommands playerJsCommands, CaptionTextConverter cc, CaptionEventDispatcher primaryCaptionEventDispatcher,
                        CaptionEventDispatcher secondaryCaptionEventDispatcher, AdTimeReporter adTimeReporter, AudioTrackController messenger,
                        TaskParser taskAsync, ProviderSwitcher providerSwitcher, InternalEventRouter eventRouter, CueTracker cueTracker) {
        super(messenger, taskAsync);
        this.eventState = playerEventState;
        this.labelSource = labelSource;
        this.handler = handler;
        this.host = playerHost;
        this.levelsBridge = levelsBridge;
        this.analyticsTracker = analyticsTracker;
        this.trackingSession = trackingSession;
        this.throttledBridge = throttledBridge;
        this.errorBridge = errorBridge;
        this.playlistParser = playlistParserUtil;
        this.adListener = adListener;
        this.jsCommands = playerJsCommands;
        this.captionConverter = cc;
        this.primaryCaptionDispatcher = primaryCaptionEventDispatcher; 
        this.secondaryCaptionDispatcher = secondaryCaptionEventDispatcher; 
        this.eventRouter = eventRouter;
        this.cueTracker = cueTracker;
        // bool is unboxed here, so a null Boolean throws NullPointerException.
        this.featureEnabled = bool;
        this.adTimeReporter = adTimeReporter;

        dispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        dispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        dispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);

        adTimeReporter.player = this;
        this.providerSwitcher = providerSwitcher;
    }

    @Override
    public final void update() {
    }

    /**
     * Returns the PlayerHost, which is the PlayerFactory this provider loads media through.
     */
    @Override
    public final PlayerFactory getPlayer() {
        return this.host;
    }

    /**
     * Selects the first caption whose label appears inside the locale's display name in the
     * default locale, for example the label 'French' inside 'French (France)'. When none matches,
     * only a warning is logged; with no captionsController, nothing happens.
     */
    @Override
    public final void setLocale(Locale locale) {
        AudioQualityController aqc = this.captionsController;
        if (aqc != null) {
            CaptionSelector captionSelector = aqc.captionController;
            String language = locale.getDisplayName();
            for (int i = 0; i < captionSelector.captions.size(); i++) {
                if (language.contains(((Caption) captionSelector.captions.get(i)).getLabel())) {
                    captionSelector.selectTrack(i);
                    return;
                }
            }
            Log.w("JWPlayer", "Caption specified: " + locale + " (" + language + ") is not listed in the current captions track");
        }
    }

    @Override
    public final void onCues(androidx.media3.common.text.CueGroup cues) {
        // The same converted list goes to both dispatchers, each wrapped in its own
        // CaptionTextEvent.
        List<CaptionText> captions = this.captionConverter.convertCues(cues.cues);
        this.primaryCaptionDispatcher.c(CaptionEvent.CAPTION_TEXT, new CaptionTextEvent(this.playerImpl, captions));
        this.secondaryCaptionDispatcher.c(CaptionEvent.CAPTION_TEXT, new CaptionTextEvent(this.playerImpl, captions));
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // Only an ExoPlayerWrapper exposes the track lists, selected index and current format used
        // here; other adapters are ignored.
        PlayerAdapter player = this.player;
        if (player instanceof ExoPlayerWrapper) {
            ExoPlayerWrapper exoPlayer = (ExoPlayerWrapper) player;
            // Track kind 0 is video here and in every getTracks call in this class, 1 is audio and
            // 2 is text.
            ArrayList videoTracks = exoPlayer.getTracks(0);
            int selectedIndex = exoPlayer.videoTrackIndex;
            Format videoFormat = exoPlayer.player.getVideoFormat();

            // The first variant that names an audio group decides which audio tracks are offered.
            String audioGroupId = null;
            if (videoFormat != null) {
                androidx.media3.common.Metadata metadata = videoFormat.metadata;
                if (metadata != null) {
                    for (int e = 0; e < metadata.length(); e++) {
                        Metadata.Entry entry = metadata.get(e);
                        if (entry instanceof HlsTrackMetadataEntry) {
                            for (HlsTrackMetadataEntry.VariantInfo variantInfo : ((HlsTrackMetadataEntry) entry).variantInfos) {
                                if (variantInfo.audioGroupId != null) {
                                    audioGroupId = variantInfo.audioGroupId;
                                    break;
                                }
                            }
                            if (audioGroupId != null) {
                                break;
                            }
                        }
                    }
                }
            }
            // Normalizing to an empty string separates "no group" from the null that releasePlayer
            // stores, so the block below runs on the first call after a release even for ungrouped
            // streams.
            if (audioGroupId == null) {
                audioGroupId = "";
            }

            // The audio list is rebuilt only when the group changes, and audioRetryCount is reset
            // each time it is.
            if (!audioGroupId.equals(currentAudioGroupId)) {
                currentAudioGroupId = audioGroupId;
                AudioQualityController controller = this.captionsController;
                ArrayList audioTracks = controller.player.getTracks(1);
                controller.audioRetryCount = 0;
                // Without a group, every audio track is offered. With an empty group and no audio
                // tracks, the else branch runs and yields an empty list.
                if (audioGroupId.isEmpty() && audioTracks.size() > 0) {
                    controller.updateAudioTracks(audioTracks);
                } else {
                    ArrayList groupTracks = new ArrayList<>();
                    int size = audioTracks.size();
                    for (int i = 0; i < size; i++) {
                        // A track with non-empty metadata is kept only if an HLS entry names the
                        // same group; a track with null metadata is always kept; a track with
                        // empty metadata is dropped. For example, with group 'aac', tracks tagged
                        // 'aac', tagged 'ac3' and untagged give a list of the first and last.
                        Format format = (Format) audioTracks.get(i);
                        androidx.media3.common.Metadata metadata = format.metadata;
                        if (metadata != null && metadata.length() > 0) {
                            for (int e = 0; e < format.metadata.length(); e++) {
                                Metadata.Entry entry = format.metadata.get(e);
                                if (entry instanceof HlsTrackMetadataEntry) {
                                    String groupId = ((HlsTrackMetadataEntry) entry).groupId;
                                    if (groupId != null && groupId.equals(audioGroupId)) {
                                        groupTracks.add(format);
                                    }
                                }
                            }
                            continue;
                        }
                        if (metadata == null) {
                            groupTracks.add(format);
                        }
                    }
                    controller.updateAudioTracks(groupTracks);
                }
            }

            // Looks for a track, other than the one already recorded as selected, whose size and
            // bitrate equal the playing format; bitrate is the average, or the peak when the
            // average is 0 or less. The first match becomes videoTrackIndex and triggers an AUTO
            // quality change. For example, with index 2 recorded and the player now at 1280x720
            // and 3000000 bps, a matching track 4 moves the index to 4.
            for (int i = 0; i < videoTracks.size(); i++) {
                Format format = (Format) videoTracks.get(i);
                boolean isOtherTrack = selectedIndex != i;
                if (videoFormat != null && format.height == videoFormat.height && format.width == videoFormat.width) {
                    int trackBitrate = format.averageBitrate;
                    if (trackBitrate <= 0) {
                        trackBitrate = format.peakBitrate;
                    }
                    int currentBitrate = videoFormat.averageBitrate;
                    if (currentBitrate <= 0) {
                        currentBitrate = videoFormat.peakBitrate;
                    }
                    // If the only match is the already recorded track, the loop ends without
                    // sending an event.
                    if (trackBitrate == currentBitrate && isOtherTrack) {
                        exoPlayer.videoTrackIndex = i;
                        QualityLevel level = this.captionsController.findQualityLevel(videoFormat);
                        // When findQualityLevel yields null, no event is sent, but the index has
                        // already been updated.
                        if (level != null) {
                            AudioQualityController controller = this.captionsController;
                            String reason = VisualQualityEvent.Reason.AUTO.name();
                            controller.eventBridge.sendQualityChange(controller.instanceId, true, level, reason);
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // An empty timeline leaves all live and duration state as it was.
        if (!timeline.isEmpty()) {
            Timeline.Window window = new Timeline.Window();
            timeline.getWindow(0, window);
            // Util.usToMs passes C.TIME_UNSET (Long.MIN_VALUE + 1) through unchanged, so this
            // skips windows whose duration is unknown.
            if (Util.usToMs(window.durationUs) > -9223372036854775807L) {
                this.durationMs = Util.usToMs(window.durationUs);
                // For a live window, the end is the default position rather than the duration. For
                // example, a live window of 600000000 us with default position 570000000 us gives
                // the range 0, 570, 570; a 90-second file with default position 0 gives 0, 90, 0.
                this.seekRange = new SeekRange(
                        0L,
                        (window.isLive() ? Util.usToMs(window.defaultPositionUs) : Util.usToMs(window.durationUs)) / 1000L,
                        Util.usToMs(window.defaultPositionUs) / 1000L
                );

                // The messenger copy is sent whenever playback is not suspended, regardless of
                // seekRangeDisabled.
                if (!this.isSuspended()) {
                    this.messenger.sendSeekRange(this.providerId, this.seekRange.getStart(), this.seekRange.getEnd());
                }

                if (manifest instanceof HlsManifest) {
                    HlsManifest hlsManifest = (HlsManifest)manifest;
                    this.isLive = !hlsManifest.mediaPlaylist.hasEndTag;
                } else if (manifest instanceof DashManifest) {
                    DashManifest dashManifest = (DashManifest)manifest;
                    this.isLive = dashManifest.dynamic;
                } else {
                    this.isLive = false;
                }

                // For example, a live window of 300000 ms is seekable, while one of 60000 ms is
                // not.
                isLiveWindowSeekable = isLive && durationMs > 120000L;
                // The offset is taken from the range only while it still holds the sentinel, so
                // later timeline updates of the same stream keep it; releasePlayer restores the
                // sentinel.
                if (isLiveWindowSeekable && seekOffsetMs == -25000L) {
                    seekOffsetMs = this.seekRange.getDefaultLivePosition() * 1000L;
                }

                if (!this.seekRangeDisabled && !this.isSuspended()) {
                    this.eventRouter.c(PlayerEventType.SEEK_RANGE, new SeekRangeEvent(this.playerImpl, seekRange));
                }
            }
        }
    }

    @Override
    public final void onError(Exception exception) {
        exception.printStackTrace();
        // A player restart is tried at most three times until onPlayWhenReadyChanged clears
        // errorRetryAttempts on a ready state with play requested. Past the limit, the error falls
        // through to the checks and reporting below.
        if (errorRetryAttempts < 3) {
            boolean isPlaybackException = exception instanceof ExoPlaybackException;

            // Decoders that need a secure path or failed codecs get a fresh player at the last position.
            boolean secureDecoderRequired = false;
            if (isPlaybackException) {
                ExoPlaybackException playbackException = (ExoPlaybackException) exception;
                // Each ExoPlaybackException getter is valid only for its own type, so type 1 is
                // checked before getRendererException and type 2 before getUnexpectedException.
                // The cause chain is then walked until the wanted class is found.
                if (playbackException.type == 1) {
                    for (Throwable cause = playbackException.getRendererException(); cause != null; cause = cause.getCause()) {
                        if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                            secureDecoderRequired = ((MediaCodecRenderer.DecoderInitializationException) cause).secureDecoderRequired;
                            break;
                        }
                    }
                }
            }

            boolean codecFailed = false;
            if (!secureDecoderRequired && isPlaybackException) {
                ExoPlaybackException playbackException = (ExoPlaybackException) exception;
                if (playbackException.type == 2) {
                    for (Throwable cause = playbackException.getUnexpectedException(); cause != null; cause = cause.getCause()) {
                        if (cause instanceof MediaCodec.CodecException) {
                            codecFailed = true;
                            break;
                        }
                    }
                }
            }

            if (secureDecoderRequired || codecFailed) {
                errorRetryAttempts++;

                // The position is read from eventState before releasePlayer tears the player down.
                // startPositionMs is written after the release and before startPlayback reads it.
                double stalledPosition = eventState.position;
                releasePlayer(true);
                // The cast applies to the seconds value before the multiply, so a position of 12.7
                // s restarts at 12000 ms.
                startPositionMs = (long) stalledPosition * 1000L;
                // false leaves playWhenReady off for the restarted player.
                startPlayback(false);
                return;
            }
        }

        // A source-type error with a BehindLiveWindowException in its cause chain restarts
        // playback with play requested. This path does not count against errorRetryAttempts.
        boolean behindLiveWindow = false;
        if (exception instanceof ExoPlaybackException) {
            ExoPlaybackException playbackException = (ExoPlaybackException) exception;
            if (playbackException.type == 0) {
                for (Throwable cause = playbackException.getSourceException(); cause != null; cause = cause.getCause()) {
                    if (cause instanceof BehindLiveWindowException) {
                        behindLiveWindow = true;
                        break;
                    }
                }
            }
        }
        if (behindLiveWindow) {
            // The seek must happen before releasePlayer, which sets player to null.
            this.player.seekToDefaultPosition();
            this.releasePlayer(true);
            this.startPlayback(true);
            return;
        }

        // Default used when the chosen exception's class is not in ExceptionMapper or its type has
        // no case below.
        androidx.core.provider.i_2 playerError = new androidx.core.provider.i_2(270100, ExceptionKey.technicalError, 6);
        Throwable cause;
        // While the exception is an ExoPlaybackException with a cause, the lookup below follows
        // the cause chain; any other exception is looked up by its own class.
        for (cause = exception; cause.getCause() != null && cause instanceof ExoPlaybackException; cause = cause.getCause()) {}
        ExceptionType exceptionType = (ExceptionType) ExceptionMapper.exceptionTypes.get(cause.getClass());
        if (exceptionType != null) {
            // Case n handles the ExceptionType constant at ordinal n - 1, so reordering that enum
            // changes which code each exception gets.
            switch (exceptionType.ordinal() + 1) {
                case 1:
                    playerError = new androidx.core.provider.i_2(271000, ExceptionKey.technicalError, 6);
                    break;
                case 2:
                    // The HTTP status is added to the base, so a 404 response gives 271404.
                    playerError = new androidx.core.provider.i_2(((HttpDataSource.InvalidResponseCodeException) cause).responseCode + 271000, ExceptionKey.technicalError, 6);
                    break;
                case 3:
                    playerError = new androidx.core.provider.i_2(271010, ExceptionKey.technicalError, 6);
                    break;
                case 4:
                    playerError = new androidx.core.provider.i_2(271020, ExceptionKey.technicalError, 6);
                    break;
                case 5:
                    playerError = new androidx.core.provider.i_2(271710, ExceptionKey.technicalError, 6);
                    break;
                case 6:
                    playerError = new androidx.core.provider.i_2(271720, ExceptionKey.technicalError, 6);
                    break;
                case 7:
                    playerError = new androidx.core.provider.i_2(271730, ExceptionKey.technicalError, 6);
                    break;
                case 8:
                    playerError = new androidx.core.provider.i_2(271740, ExceptionKey.technicalError, 6);
                    break;
                case 9:
                    // A decoder failure with no codec info maps to the cantPlayVideo key;
                    // otherwise it maps to a technical error with a different code.
                    if (((MediaCodecRenderer.DecoderInitializationException) cause).codecInfo == null) {
                        playerError = new androidx.core.provider.i_2(272002, ExceptionKey.cantPlayVideo, 6);
                        break;
                    }
                    playerError = new androidx.core.provider.i_2(272001, ExceptionKey.technicalError, 6);
                    break;
                case 10:
                    playerError = new androidx.core.provider.i_2(272003, ExceptionKey.technicalError, 6);
                    break;
                case 11:
                    playerError = new androidx.core.provider.i_2(274100, ExceptionKey.technicalError, 6);
                    break;
                case 12:
                    playerError = new androidx.core.provider.i_2(276005, ExceptionKey.protectedContent, 6);
                    break;
                case 13:
                    playerError = new androidx.core.provider.i_2(276001, ExceptionKey.protectedContent, 6);
                    break;
                case 14:
                    playerError = new androidx.core.provider.i_2(276002, ExceptionKey.protectedContent, 6);
                    break;
                case 15:
                    playerError = new androidx.core.provider.i_2(276003, ExceptionKey.protectedContent, 6);
                    break;
                case 16:
                    playerError = new androidx.core.provider.i_2(276004, ExceptionKey.protectedContent, 6);
                    break;
                case 17:
                    playerError = new androidx.core.provider.i_2(274101, ExceptionKey.technicalError, 6);
                    break;
                case 18:
                    playerError = new androidx.core.provider.i_2(274102, ExceptionKey.technicalError, 6);
                    break;
                case 19:
                    playerError = new androidx.core.provider.i_2(274103, ExceptionKey.technicalError, 6);
                    break;
                case 20:
                    playerError = new androidx.core.provider.i_2(274104, ExceptionKey.technicalError, 6);
                    break;
                case 21:
                    playerError = new androidx.core.provider.i_2(274105, ExceptionKey.technicalError, 6);
                    break;
                case 22:
                    playerError = new androidx.core.provider.i_2(270101, ExceptionKey.technicalError, 6);
                    break;
                case 23:
                    playerError = new androidx.core.provider.i_2(270000, ExceptionKey.technicalError, 6);
                    break;
                case 24:
                    playerError = new androidx.core.provider.i_2(270001, ExceptionKey.technicalError, 6);
                    break;
                case 25:
                    playerError = new androidx.core.provider.i_2(270100, ExceptionKey.technicalError, 6);
                    break;
                case 26:
                    playerError = new androidx.core.provider.i_2(274300, ExceptionKey.technicalError, 6);
                    break;
                case 27:
                    playerError = new androidx.core.provider.i_2(373100, ExceptionKey.technicalError, 6);
                    break;
                case 28:
                    playerError = new androidx.core.provider.i_2(274200, ExceptionKey.technicalError, 6);
                    break;
                case 29:
                    playerError = new androidx.core.provider.i_2(274201, ExceptionKey.technicalError, 6);
                    break;
                case 30:
                    playerError = new androidx.core.provider.i_2(274202, ExceptionKey.liveStreamDown, 6);
                    break;
                case 31:
                    playerError = new androidx.core.provider.i_2(274600, ExceptionKey.liveStreamDown, 6);
                    break;
                case 32:
                    playerError = new androidx.core.provider.i_2(274000, ExceptionKey.badConnection, 6);
                    break;
                case 33:
                    playerError = new androidx.core.provider.i_2(274002, ExceptionKey.cantPlayVideo, 6);
                    break;
                case 34:
                    playerError = new androidx.core.provider.i_2(270102, ExceptionKey.technicalError, 6);
                    break;
                default:
                    break;
            }
        }

        String providerId = this.providerId;
        // The key and code are read back from fields c and b of the object built above.
        ExceptionKey exceptionKey = (ExceptionKey) playerError.c;
        int errorCode = playerError.b;
        // The exception is kept in errorBridge.requests under the current version, which is then
        // incremented and sent as the error id. For version 5, the entry is stored under 5, the
        // event carries '5' and the next error uses 6. String arguments are wrapped in single
        // quotes, while the code goes bare.
        ParseContext errorStore = errorBridge.requests;
        errorStore.entries.put(errorStore.version, exception);
        int errorId = errorStore.version++;
        ((AudioTrackController) messenger.delegate)
                .sendEvent("'error'", "'" + providerId + "'", "'" + exceptionKey.name() + "'", String.valueOf(errorCode),
                "'" + String.valueOf(errorId) + "'");
        // Analytics receives the original exception, not the cause used for the lookup.
        this.analyticsTracker.timers.reportError(exception);
    }

    @Override
    public final void setPlayer(ExoPlayerWrapper exoPlayer) {
        // The same wrapper is also stored in the inherited field o.
        this.player = exoPlayer;
        this.o = exoPlayer;
        TrackingSession trackingSession = this.trackingSession;
        // The tracking session is reset and pointed at the new player only when a player is given.
        if (exoPlayer != null) {
            trackingSession.reset();
            trackingSession.player = exoPlayer;
        }
        PlayerAdapter player_ = this.player;

        String providerId = this.providerId;
        PlayerImpl playerImpl = this.playerImpl;
        // A new MetadataHandler is built for every player with the current providerId and
        // playerImpl, replacing the one releasePlayer detached.
        metadataHandler = new MetadataHandler(player_, messenger, throttledBridge, adListener, providerId, playerImpl, cueTracker);

        // This controller is registered for player, analytics, video and text callbacks, and the
        // handler for metadata and player callbacks.
        player_.getListeners().addListener(this);
        this.player.getListeners().addAnalyticsListener(this);
        this.player.getListeners().addAnalyticsListener(trackingSession);
        this.player.getListeners().addVideoListener(this);
        this.player.getListeners().setMetadataOutput(this.metadataHandler);
        this.player.getListeners().addListener(this.metadataHandler);
        this.player.getListeners().addTextOutput(this);

        // The label of the caption selected on the previous selector becomes the preferred label,
        // provided its index is in range and the label is non-null. Otherwise the value of
        // labelSource.d() is used, the same value onPlayWhenReadyChanged gives the off entry.
        String defaultLabel = this.labelSource.d();
        String preferredLabel = defaultLabel;
        if (this.captionsTrack != null && this.captionsTrack.selectedTrack >= 0  && this.captionsTrack.selectedTrack < this.captionsTrack.captions.size()) {
            preferredLabel = ((Caption) this.captionsTrack.captions.get(this.captionsTrack.selectedTrack)).getLabel();
            if (preferredLabel == null) {
                preferredLabel = defaultLabel;
            }
        }
        // A previous selection above index 0 is reported back as 0 before the selector is
        // replaced.
        if (this.captionsTrack != null && this.captionsTrack.selectedTrack > 0) {
            this.captionsTrack.listener.sendCaptionsChanged(0);
        }
        // The new selector is shared with the new AudioQualityController, which later fills the
        // selector's caption list.
        this.captionsTrack = new CaptionSelector(labelSource, player, this.errorBridge, this.jsCommands, preferredLabel);
        
        captionsController = new AudioQualityController(
            player, 
            this.messenger, 
            this.providerId, 
            captionsTrack,
            labelSource,
            handler
        );

        // levelsBridge may be null; when it is present, it is pointed at the new controller.
        if (levelsBridge != null) {
            levelsBridge.qualityState = captionsController;
        }

        // Reapplies the stored mute state to the new player, which is why this runs after player
        // is set.
        this.setMuted(eventState.muted);
        ((AudioTrackController) messenger.delegate).sendEvent("'startTimers'", "'" + this.providerId + "'");
    }

    @Override
    public final synchronized void onPlaybackParametersChanged(androidx.media3.common.PlaybackParameters b1X2) {
        float rate;
        // A reported speed is stored and forwarded as a bare number. A null parameter object
        // instead resets the player's speed to 1.0 and leaves playbackRate unchanged.
        if (b1X2 != null) {
            rate = b1X2.speed;
            this.playbackRate = rate;
            ((AudioTrackController) messenger.delegate).sendEvent("'playbackRateChanged'", "'" + providerId + "'", String.valueOf(rate));
        } else {
            setPlaybackRate(1.0F);
        }
    }

    @Override
    public final synchronized long getDurationMillis() {
        PlayerAdapter player_ = this.player;

        if (player_ != null) {
            if (!isLive || isLiveWindowSeekable) {
                if (isLiveWindowSeekable) {
                    return player_.getDuration() * -1L;
                } else {
                    return player_.getDuration();
                }
            } else {
                return -1000L;
            }
        }

        return 0L;
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
        // The player's current state, taken as 1 when there is no player.
        int playbackState = this.player == null ? 1 : this.player.getPlaybackState();

        AdTimeReporter adTimeReporter = this.adTimeReporter;
        // Stopping play cancels the pending ad time update; playing in state 3 triggers a report.
        if (!z) {
            adTimeReporter.handler.removeCallbacks(adTimeReporter.timeUpdateTask);
        }

        if (this.player.getPlayWhenReady() && playbackState == 3) {
            adTimeReporter.reportTime();
        }

        CueTracker metadataTracker = this.cueTracker;
        // i is the new state. Only 3, 2 and 4 take a branch; other values change nothing.
        if (i == 3) {
            // A seek completes on the first state 3 or 4 after it, and the position is sent in
            // seconds, for example 12500 ms as 12.5.
            if (this.seekPending) {
                this.seekPending = false;
                ((AudioTrackController) messenger.delegate).sendEvent("'seeked'", "'" + providerId + "'", String.valueOf(getPositionMillis() / 1000.0));
            }

            PlayerState state = this.eventState.playerState;
            // Reaching state 3 while paused or buffering, with play not requested, sends state 2.
            if ((state == PlayerState.PAUSED || state == PlayerState.BUFFERING) && !z) {
                messenger.sendPlaybackState(2, providerId);
            }

            if (!this.itemLoaded) {
                this.itemLoaded = true;
                ((AudioTrackController) messenger.delegate).sendEvent("'itemLoaded'", "'" + providerId + "'");
            }

            // On a ready state with play requested, the onError retry budget starts over. The cue
            // tracker becomes ready, and cues held back until now are dispatched in arrival order
            // before the list is cleared.
            if (z) {
                errorRetryAttempts = 0;
                metadataTracker.ready = true;
                ArrayList pendingCues = metadataTracker.pendingCues;
                int cueCount = pendingCues.size();
                for (int cueIndex = 0; cueIndex < cueCount; cueIndex++) {
                    metadataTracker.dispatch((MetadataCue) pendingCues.get(cueIndex));
                }
                metadataTracker.pendingCues.clear();

                AnalyticsTracker analyticsTracker = this.analyticsTracker;
                TimerSet timers = analyticsTracker.timers;
                HashMap rst = timers.timestamps;
                // First-frame timing is finished once per tracker. The raw-ttff timer is stopped
                // and its value is reduced by the IMA exclusion value plus its offset, for example
                // 1800 - (500 + 100) = 1200 ms; a missing raw entry counts as 0.
                if (!analyticsTracker.reported) {
                    timers.stopTimer("raw-ttff");
                    TimerEntry rawTtffEntry = (TimerEntry) rst.get("raw-ttff");
                    TimerEntry imaEntry = (TimerEntry) rst.get("ima-ttff-exclusion");
                    long imaOffset = imaEntry != null ? imaEntry.value + imaEntry.offset : 0L;
                    SystemClock.elapsedRealtime();

                    HashMap<String, String> info = new HashMap<>();
                    info.put("sff", Long.toString((rawTtffEntry != null ? rawTtffEntry.value : 0L) - imaOffset));
                    HashMap extras = timers.extras;
                    boolean ss = extras.get("ss") != null && ((Boolean) extras.get("ss"));
                    // The session id is added to the info only when it is non-empty and the ss
                    // extra is not true.
                    if (!ss && !TextUtils.isEmpty(timers.id)) {
                        info.put("id", timers.id);
                    }

                    analyticsTracker.reported = true;
                }

                // The controller is pointed at the current player before use. The quality and
                // caption lists are built only while isActive is false and only when there is at
                // least one video or audio track.
                AudioQualityController controller = this.captionsController;
                PlayerAdapter currentPlayer = this.player;
                controller.player = currentPlayer;
                if (!controller.isActive) {
                    ArrayList videoTracks = currentPlayer.getTracks(0);
                    ArrayList audioTracks = currentPlayer.getTracks(1);
                    ArrayList textTracks = currentPlayer.getTracks(2);
                    if (videoTracks.size() > 0 || audioTracks.size() > 0) {
                        String qualityProviderId = controller.instanceId;
                        AudioTrackController qualityMessenger = controller.eventBridge;
                        int[] selectedTracks = controller.selectedIndices;
                        LinkedList qualityLevels = controller.qualityLevels;

                        boolean initialChoiceSent = false;
                        if (!videoTracks.isEmpty()) {
                            ArrayList levels = new ArrayList<>();
                            // An auto entry is added only when more than one video track exists.
                            if (videoTracks.size() > 1) {
                                String autoLabel = controller.autoLabel;
                                levels.add(new QualityLevel.Builder().label(autoLabel).build());
                            }
                            for (int trackIndex = 0; trackIndex < videoTracks.size(); trackIndex++) {
                                Format format = (Format) videoTracks.get(trackIndex);
                                // Skip trick-play tracks.
                                if ((format.roleFlags & 0x4000) == 0) {
                                    int width = format.width;
                                    int height = format.height;
                                    int bitrate = format.averageBitrate;
                                    if (bitrate <= 0) {
                                        bitrate = format.peakBitrate;
                                    }
                                    levels.add(new QualityLevel.Builder().width(width).height(height).bitrate(bitrate)
                                            .playlistPosition(trackIndex).build());
                                }
                            }
                            // Sorting then reversing puts the levels in the reverse of
                            // QualityLevel's natural order. Each copied level then gets its
                            // position in that order as trackIndex, while playlistPosition keeps
                            // the original track index.
                            Collections.sort(levels);
                            Collections.reverse(levels);
                            qualityLevels.clear();
                            for (int levelIndex = 0; levelIndex < levels.size(); levelIndex++) {
                                qualityLevels.add(new QualityLevel.Builder((QualityLevel) levels.get(levelIndex)).trackIndex(levelIndex).build());
                            }
                            // The player's selected video index is stored in slot 0, and the full
                            // level list is sent before the initial choice.
                            selectedTracks[0] = controller.player.getSelectedTrack(0);
                            JSONArray levelsJson = controller.qualityMapper.toJsonArray(qualityLevels);
                            ((AudioTrackController) qualityMessenger.delegate).sendEvent("'qualityLevels'", "'" + qualityProviderId + "'", levelsJson.toString(), "0");
                            int initialIndex = selectedTracks[0];
                            // The initial choice is the level matching the selected video track. A
                            // negative index sends nothing here, and an index past the list only
                            // logs; in both cases the zero-sized level labelled '0' is sent
                            // instead.
                            if (initialIndex >= 0) {
                                if (initialIndex < videoTracks.size()) {
                                    qualityMessenger.sendQualityChange(qualityProviderId, true, controller.findQualityLevel((Format) videoTracks.get(selectedTracks[0])), "initial choice");
                                    initialChoiceSent = true;
                                } else {
                                    Log.e("TrackSelector",
                                            "Expected ExoPlayer initial track was not available. Defaulting");
                                }
                            }
                        }
                        if (!initialChoiceSent) {
                            qualityMessenger.sendQualityChange(qualityProviderId, true, new QualityLevel.Builder().width(0).height(0).bitrate(0).label("0").build(),
                                    "initial choice");
                        }
                        // With no video tracks, the audio list is pushed here directly, with the
                        // retry count reset.
                        if (videoTracks.size() == 0) {
                            controller.audioRetryCount = 0;
                            controller.updateAudioTracks(audioTracks);
                        }

                        CaptionSelector captionSelector = controller.captionController;
                        PlayerAdapter captionPlayer = (PlayerAdapter) captionSelector.player;
                        PlayerJsCommands captionCommands = captionSelector.listener;
                        ArrayList captions = captionSelector.captions;
                        // Text tracks are prepared before they are read into captions.
                        captionPlayer.prepareTextTracks();
                        String offLabel = labelSource.d();
                        String defaultLabel = labelSource.a.getString(R.string.jwplayer_unknown_cc);
                        String preferredLabel = captionSelector.label;
                        // A preferred label counts only when it is set and differs from the off
                        // label; without one, a default-flagged track is chosen instead.
                        boolean hasPreferredLabel = preferredLabel != null && !preferredLabel.equals(offLabel);
                        int defaultCount = 0;
                        for (int trackIndex = 0; trackIndex < textTracks.size(); trackIndex++) {
                            Format format = (Format) textTracks.get(trackIndex);
                            Caption caption = null;
                            if (format != null) {
                                String label = format.label;
                                String id = format.id;
                                if (format.sampleMimeType != null) {
                                    // A format id starting with SIDELOADED carries the caption as
                                    // JSON after those 10 characters, and a missing label becomes
                                    // the unknown-caption string. A JSON parse failure leaves the
                                    // caption null, so the track is skipped.
                                    if (id != null ? id.startsWith("SIDELOADED") : false) {
                                        String captionJson = id.substring(10);
                                        try {
                                            Caption parsed = CaptionJson.parseCaption(new JSONObject(captionJson));
                                            if (parsed.getLabel() == null) {
                                                caption = new Caption.Builder(parsed).label(defaultLabel).build();
                                            } else {
                                                caption = parsed;
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Other tracks take the format label, falling back to the
                                        // format's display language, which itself falls back to
                                        // the unknown-caption string.
                                        String language = LanguageUtils.getDisplayLanguage(format.language, defaultLabel);
                                        String displayLanguage = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
                                        if (label == null) {
                                            label = language;
                                        }
                                        // When the id holds a colon, its second colon-separated
                                        // part replaces the label if it contains that label, for
                                        // example id '1:English SDH' with label 'English' gives
                                        // 'English SDH'.
                                        if (id != null && id.contains(":")) {
                                            String idLabel = id.split(":")[1];
                                            if (idLabel.contains(label)) {
                                                label = idLabel;
                                            }
                                        }
                                        int selectionFlags = format.selectionFlags;
                                        // With the autoselect flag (4), the track is default only
                                        // when its display language equals the device language's
                                        // name in English; otherwise the default flag (1) decides.
                                        boolean isDefault = (selectionFlags & 4) != 0 ? displayLanguage.equals(language) : (selectionFlags & 1) != 0;
                                        caption = new Caption.Builder().isDefault(isDefault).kind(CaptionType.CAPTIONS)
                                                .file(id).label(label).build();
                                    }
                                }
                            }
                            // Null captions, captions already present by equals, and captions
                            // included in the manifest are skipped.
                            if (caption != null && !captions.contains(caption) && !caption.isIncludedInManifest()) {
                                boolean isDefault = caption.isDefault();
                                boolean matchesPreferred = captionSelector.label.equals(caption.getLabel());
                                if (format != null) {
                                    String mimeType = format.sampleMimeType;
                                    if (mimeType != null && !mimeType.equals("application/cea-608")) {
                                        mimeType.equals("application/cea-708");
                                    }
                                }
                                if (isDefault) {
                                    defaultCount++;
                                }
                                // The off entry is inserted before the first real caption, so real
                                // captions start at index 1. labelCache maps each caption index to
                                // its text track index.
                                if (captions.isEmpty()) {
                                    captions.add(new Caption.Builder().file("off").kind(CaptionType.CAPTIONS).label(offLabel)
                                            .isDefault(false).build());
                                }
                                captions.add(caption);
                                int captionIndex = captions.size() - 1;
                                captionSelector.labelCache.put(captionIndex, trackIndex);
                                // A later matching track replaces an earlier one, so the last
                                // match wins. For example, with no preferred label and default
                                // flags on text tracks 0 and 2, track 2 is selected and the
                                // warning below follows.
                                if (hasPreferredLabel && matchesPreferred || !hasPreferredLabel && isDefault) {
                                    captionSelector.selectedTrack = captionIndex;
                                    captionSelector.selectedIndex = trackIndex;
                                }
                            }
                        }
                        // captionsChanged is sent only when some track is flagged default.
                        if (defaultCount > 0) {
                            captionCommands.sendCaptionsChanged(captionSelector.selectedTrack);
                        }
                        if (defaultCount > 1) {
                            captionSelector.modeController.reportWarning(386603,
                                    "More than 1 default caption track was specified. Only 1 or 0 default caption tracks may be specified to avoid this ambiguity.");
                        }
                        // The list is sent only when it holds something besides the off entry.
                        if (captions.size() > 1) {
                            captionCommands.sendCaptionsList(captions, captionSelector.selectedTrack);
                        }
                        // The text renderer is switched to the chosen index, and text is enabled
                        // only when an index other than -1 was picked.
                        captionPlayer.selectTrack(2, captionSelector.selectedIndex);
                        if (captionSelector.selectedIndex != -1) {
                            captionPlayer.enableTextTrack();
                        }
                        // Marks the controller so that later ready states skip this whole block.
                        controller.isActive = true;
                    }
                }
                // State 1 is sent on every ready-with-play transition, including after the block
                // above has run once.
                messenger.sendPlaybackState(1, this.providerId);
            }

            // Once play has been requested, autoStart stays true until b() clears it.
            this.autoStart = z || this.autoStart;
        } else if (i == 2 && this.autoStart && !this.isSuspended()) {
            this.messenger.sendPlaybackState(4, this.providerId);
        } else if (i == 4) {
            if (this.seekPending) {
                this.seekPending = false;
                ((AudioTrackController) messenger.delegate).sendEvent("'seeked'", "'" + providerId + "'", String.valueOf(getPositionMillis() / 1000.0));
            }

            messenger.sendPlaybackState(6, providerId);
            metadataTracker.clear();
            adTimeReporter.handler.removeCallbacks(adTimeReporter.timeUpdateTask);
        }

    }

    @Override
    public final synchronized long getPositionMillis() {
        // Live streams report seekOffsetMs instead of the player position. For a seekable window
        // with a positive offset, the result is the negative duration plus the offset, for example
        // -300000 + 280000 = -20000. With no player, the result is 0.
        PlayerAdapter player = this.player;
        if (player == null) { return 0L; }

        double position = isLiveWindowSeekable || isLive ? seekOffsetMs : player.getCurrentPosition();
        
        if (isLiveWindowSeekable && seekOffsetMs > 0L) {
            position = getDurationMillis() + seekOffsetMs;
        }

        return (long) position;
    }

    @Override
    public final void onDestroy() {
        destroy();
    }

    @Override
    public final void onPlayerInitialized(JWPlayer player) {
        playerImpl = (PlayerImpl) player;
        this.d0 = player;
    }

    /**
     * Converts a seek offset in seconds to milliseconds. In a seekable live window, a negative
     * offset counts back from the window length (-30 s in a 300000 ms window gives 270000) and a
     * positive offset passes through. For non-live content, a negative offset counts back from the
     * duration and a positive one is clamped to it, so 500 s in 400000 ms gives 400000.
     */
    public final long toSeekPositionMs(float offsetSeconds) {
        long offsetMs = (long)(offsetSeconds * 1000.0F);
        long contentDurationMs = getDurationMillis();
        long seekPositionMs = offsetMs;

        if (isLiveWindowSeekable) {
            if (offsetMs < 0L) {
                seekPositionMs = Math.abs(contentDurationMs) + offsetMs;
            }
        } else if (offsetMs < 0L) {
            seekPositionMs = contentDurationMs + offsetMs;
        } else {
            seekPositionMs = Math.min(offsetMs, contentDurationMs);
        }

        return seekPositionMs;
    }

    /**
     * Sends state 3, re-registers as a fullscreen listener after releasePlayer removed it, and
     * asks the host to load the current source. The stored start position, rate, tracks and
     * suspension flag go with the request.
     */
    public final void startPlayback(boolean playWhenReady) {
        String sourceUrl = this.sourceUrl;
        int sourceType = this.sourceType;
        long startPositionMs = this.startPositionMs;
        String providerId = this.providerId;
        messenger.sendPlaybackState(3, providerId);
        this.host.fullscreenListeners.add(this);
        this.host.loadMedia(sourceUrl, playWhenReady, startPositionMs, sourceType, this.playlistItem, this.playbackRate, this.mediaTracks, this.isSuspended());
    }

    /**
     * Resets the live state, duration and offset sentinel first, then releases the host player and
     * detaches the listeners, clearing player and o. Clearing currentAudioGroupId forces the audio
     * list to be rebuilt on the next video size change.
     */
    public final void releasePlayer(boolean isReset) {
        this.isLiveWindowSeekable = false;
        this.isLive = false;
        this.durationMs = 0L;
        this.seekOffsetMs = -25000L;

        PlayerHost host = this.host;
        host.releasePlayer(isReset);
        host.fullscreenListeners.remove(this);

        if (this.player != null) {
            this.player.getListeners().removeAnalyticsListener(this);
            this.player.getListeners().removeListener(this);
            this.player.getListeners().removeVideoListener(this);
            this.player.getListeners().removeListener(this.metadataHandler);
            this.player.getListeners().removeTextOutput(this);
            this.player.getListeners().setMetadataOutput(null);
            this.player = null;
            this.o = null;
        }

        this.currentAudioGroupId = null;
    }

    /**
     * Releases the player and cancels pending ad time updates; onDestroy runs this for the
     * lifecycle destroy event.
     */
    public final void destroy() {
        releasePlayer(true);
        AdTimeReporter adTimeReporter = this.adTimeReporter;
        adTimeReporter.handler.removeCallbacks(adTimeReporter.timeUpdateTask);
    }

    @Override
    public final void setSubtitlesTrack(int i) {
        // Forwarded as a text-kind (2) selection; ignored before the first setPlayer.
        AudioQualityController controller = this.captionsController;
        if (controller != null) {
            controller.selectTrack(2, i);
        }

    }

    /**
     * Returns 0 when there is no player.
     */
    public final int getCurrentQualityIndex() {
        if (this.player != null) {
            return this.player.getCurrentQualityIndex();
        }
        return 0;
    }

    /**
     * Audio-only requires audio tracks and no video or text tracks; hasAudioTracksOnly below
     * ignores text tracks.
     */
    public final boolean isAudioOnly() {
        if (this.player != null) {
            ArrayList audioTracks = this.player.getTracks(1);
            ArrayList videoTracks = this.player.getTracks(0);
            ArrayList captionTracks = this.player.getTracks(2);
            if (!audioTracks.isEmpty() && videoTracks.isEmpty() && captionTracks.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasAudioTracksOnly() {
        if (this.player != null) {
            ArrayList audioTracks = this.player.getTracks(1);
            ArrayList videoTracks = this.player.getTracks(0);
            if (!audioTracks.isEmpty() && videoTracks.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public final int getBufferPercentage() {
        return this.player != null ? this.player.getBufferedPercentage() : 0;
    }

    public final synchronized boolean isSuspended() {
        return this.isSuspended;
    }

    /**
     * Without a player the call is ignored and isMuted keeps its old value; setPlayer later
     * applies the state from eventState.
     */
    public final void setMuted(boolean muted) {
        if (player == null) {
            return;
        }

        isMuted = muted;

        if (isMuted) {
            volumeBeforeMute = player.getVolume();
            player.setVolume(0.0F);
        } else { 
            player.setVolume(volumeBeforeMute);
        }
    }

    /**
     * Ignored without a player. playbackRate changes only when the player reports the new speed
     * back through onPlaybackParametersChanged.
     */
    public final void setPlaybackRate(final float volume) {
        if (this.player != null) {
            this.player.setPlaybackSpeed(volume);
        }
    }

    /**
     * The next load starts from 0 instead of the initial -1.
     */
    public final void reset() {
        this.releasePlayer(true);
        this.startPositionMs = 0L;
    }
    
    /**
     * Ends deferral, posts the task that StringUtils.getFromEnd picks at offset 1, and drops every
     * other queued task.
     */
    @Override
    public final void a() {
        this.isDeferringTasks = false;
        if (!this.deferredTasks.isEmpty()) {
            Runnable nextTask = (Runnable) StringUtils.getFromEnd(this.deferredTasks, 1);
            this.handler.post(nextTask);
            deferredTasks.clear();
        }
    }

    /**
     * Turns off autoStart, so state 2 stops producing the state-4 message, and starts deferring
     * tasks.
     */
    @Override
    public final void b() {
        this.autoStart = false;
        this.isDeferringTasks = true;
    }

    @Override
    public final long o() {
        return getPositionMillis();
    }

    @Override
    public final long j() {
        return getDurationMillis();
    }

    /**
     * True only when there is a player, play is requested and the state is 3.
     */
    @Override
    public final boolean u() {
        return this.player != null && this.player.getPlayWhenReady() && this.player.getPlaybackState() == 3;
    }

    /**
     * Audio-only media keeps the title layer up and the controls as if paused.
     */
    @Override
    public final boolean v() {
        return hasAudioTracksOnly();
    }

    @Override
    public final void z() {
        reset();
    }
}
