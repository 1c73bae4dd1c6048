/*
 * Connects a WebView player page to a Cast receiver. Methods marked @JavascriptInterface either
 * post commands and tasks to the handler or read state through PlayerQuery by query code. JW
 * Player ad break and play callbacks drive pause, play and resume. loadMedia runs after each cast
 * load, either directly from CastMediaItemTask or through CastStatusListener. It swaps the session
 * adapter, rebuilds captions from remote or local tracks, and reports the list, the selection and
 * load completion to the page. player must be set by onPlayerInitialized before loadMedia runs,
 * and session must exist before seek.
 */
package app.cast;

import android.os.Handler;
import android.util.SparseLongArray;
import android.webkit.JavascriptInterface;

import androidx.media3.exoplayer.audio.f_2;
import com.google.android.gms.cast.MediaTrack;
import com.google.firebase.crashlytics.internal.metadata.k_2;
import com.google.firebase.firestore.remote.DispatchRunnable;
import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.AdBreakEndEvent;
import com.jwplayer.pub.api.events.AdBreakStartEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.listeners.AdvertisingEvents;
import com.jwplayer.pub.api.events.listeners.VideoPlayerEvents;
import com.jwplayer.pub.api.media.ads.AdClient;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.provider.listeners.dispatch.h_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import player.bridge.CastState;
import player.bridge.PlayerJsCommands;
import player.eventdispatch.InternalEventRouter;
import player.events.AdEvent;
import player.events.PlaybackEvent;
import app.json2.CaptionJson;
import app.json2.PlaylistParserUtil;
import android.webkit.WebView;

public final class CastPlugin
    implements
    JWPlayer.PlayerInitializationListener,
    AdvertisingEvents.OnAdBreakEndListener,
    AdvertisingEvents.OnAdBreakStartListener,
    VideoPlayerEvents.OnPlayListener
{

    public final CastContext castContext;
    public final PlayerJsCommands playerBridge;
    public final Handler handler;
    public final PlaylistParserUtil itemParser;
    public final FullscreenHelper trackConverter;
    public final h_2 adEvents;
    public final h_2 mediaEvents;
    public final h_2 eventBus;
    public final InternalEventRouter config;
    public final h_2 playEvents;
    public final PlayerJsCommands messageBus;
    /**
     * Replaced with a fresh TrackHelper on every loadMedia, so a reference taken earlier points to
     * the previous captions state.
     */
    public TrackHelper trackHelper;
    public final CastState playerOptions;
    /**
     * The seek that has not been dispatched yet. It is kept so that a newer seek can remove it
     * from the handler queue.
     */
    public SeekTask pendingSeek;
    /**
     * Set in onPlayerInitialized. loadMedia and the session adapter read it, so initialization
     * must come first.
     */
    public JWPlayer player;
    /**
     * Raised at the end of loadMedia and cleared by the first onPlay after it, so the posted
     * command runs once per load.
     */
    public boolean resumeOnPlay;
    /**
     * Adapter bound to the current remote client. loadMedia replaces it, and seek and
     * SeekResultListener toggle its seeking flag.
     */
    public MediaArticleAdapter session;

    public CastPlugin(CastContext castContext,
                      PlayerJsCommands playerBridge,
                      Handler handler,
                      PlaylistParserUtil itemParser,
                      FullscreenHelper trackConverter,
                      h_2 adEvents,
                      h_2 mediaEvents,
                      h_2 eventBus,
                      InternalEventRouter config,
                      h_2 playEvents,
                      PlayerJsCommands messageBus,
                      WebView handlerConfig,
                      CastState playerOptions
    ) {
        this.castContext = castContext;
        this.playerBridge = playerBridge;
        this.handler = handler;
        this.itemParser = itemParser;
        this.trackConverter = trackConverter;
        this.adEvents = adEvents;
        this.mediaEvents = mediaEvents;
        this.eventBus = eventBus;
        this.config = config;
        this.playEvents = playEvents;
        this.messageBus = messageBus;
        this.playerOptions = playerOptions;
        // The plugin registers itself for ad break start, ad break end and play, which reach
        // onAdBreakStart, onAdBreakEnd and onPlay.
        eventBus.a(AdEvent.AD_BREAK_START, this);
        eventBus.a(AdEvent.AD_BREAK_END, this);
        playEvents.a(PlaybackEvent.PLAY, this);
        handler.post(new DispatchRunnable(22, this, handlerConfig));
    }

    /**
     * Returns boxed Long values under "start" and "end". Callers cast them back to long, so the
     * keys and the value type must stay as they are.
     */
    public static HashMap getStartAndEnd(final RemoteMediaClient client) {
        long streamOffset = client.getApproximateLiveSeekableRangeStart();
        long streamEnd = client.getApproximateLiveSeekableRangeEnd();
        // if absolute end is unknown (streamEnd = 0), set the stream duration instead
        if (streamEnd == 0) {
            streamEnd = client.getStreamDuration();
        }
        HashMap<String, Long> dvrWindow = new HashMap<String, Long>();
        dvrWindow.put("start", streamOffset);
        dvrWindow.put("end", streamEnd);
        return dvrWindow;
    }

    public final void loadMedia(final RemoteMediaClient remoteMediaClient) {
        // unregister the listeners of the previous session
        if (session != null) {
            // The old adapter is detached from its own client before it is replaced, so updates
            // from a former client stop reaching the page.
            RemoteMediaClient client = session.client;
            client.removeListener(session);
            client.removeProgressListener(session);
        }
        new SecondaryArticleAdapter();
        session = new MediaArticleAdapter(
            remoteMediaClient,
            playerBridge,
            adEvents,
            mediaEvents,
            player
        );
        // initialize our captions
        trackHelper = new TrackHelper(this, trackConverter, messageBus);
        // fetch the tracks
        List<MediaTrack> tracks = new ArrayList<>();
        // Remote tracks come from the receiver's media info and active ids from its status. When
        // either is missing, the list or array stays empty.
        if (remoteMediaClient.getMediaInfo() != null && remoteMediaClient.getMediaInfo().getMediaTracks() != null) tracks = remoteMediaClient.getMediaInfo().getMediaTracks();
        // fetch the active track ids
        long[] activeTrackIds = new long[0];
        if (remoteMediaClient.getMediaStatus() != null && remoteMediaClient.getMediaStatus().getActiveTrackIds() != null)
            activeTrackIds = remoteMediaClient.getMediaStatus().getActiveTrackIds();
        // Zero selects the "Off" entry added below, unless an active remote track or the local
        // current caption selects another entry.
        int selectedIndex = 0;
        // captions of the local player
        List<Caption> playerCaptions = new ArrayList<>();
        if (player.getCaptionsList() != null) {
            playerCaptions = player.getCaptionsList();
        }
        // without remote tracks, convert the local captions
        if (tracks.isEmpty()) {
            List<MediaTrack> convertedTracks = new ArrayList<>();
            tracks = convertedTracks;
            for (int i = 0; i < playerCaptions.size(); i++) {
                Caption playerCaption = playerCaptions.get(i);
                MediaTrack track;
                if (playerCaption.getKind() == CaptionType.CAPTIONS) {
                    track = trackHelper.trackConverter.toMediaTrack(playerCaption);
                } else {
                    track = null;
                }
                if (track != null) {
                    convertedTracks.add(track);
                }
            }
        }
        // prepare our captions list
        int length = playerCaptions.size();
        // The size is only an initial capacity. Keys are appended below as captions are added.
        trackHelper.trackIndexMap = new SparseLongArray(length);
        List<Caption> captions = new ArrayList<>();
        // "Off" always sits at index 0, so captions built from tracks start at index 1 and their
        // indexes match the keys in trackIndexMap.
        captions.add(
            new Caption.Builder()
            .file("off")
            .kind(CaptionType.CAPTIONS)
            .label("Off")
            .isDefault(false)
            .build()
        );
        // map each caption index to its cast track id
        for (int i = 0; i < tracks.size(); i++) {
            MediaTrack track = tracks.get(i);
            boolean invalid = true;
            // A track is kept only when the content type is set or the content id is a supported language, and
            // when the content type is null or "text/vtt".
            if (track.getContentType() != null || FullscreenHelper.isSupportedLanguage(track.getContentId())) {
                invalid = false;
            }
            Caption caption = null;
            if (track.getContentType() == null || "text/vtt".equals(track.getContentType())) {
                if (!invalid) {

                    boolean parsed = false;
                    // A caption stored in the track's custom data under "captionJson" is used as
                    // it is. A parse error is printed, and the label-based path below runs
                    // instead.
                    JSONObject data = track.getCustomData();
                    if (data != null) {
                        JSONObject captionJson = data.optJSONObject("captionJson");
                        if (captionJson != null) {
                            try {
                                caption = CaptionJson.parseCaption(captionJson);
                                parsed = true;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (!parsed) {

                        // The label falls back from the name to the language, then to "Unknown CC".
                        String label = "Unknown CC";
                        String name = track.getName();
                        if (name != null) {
                            label = name;
                        } else {
                            String contentId = track.getLanguage();
                            if (contentId != null) {
                                label = contentId;
                            }
                        }

                        // search for the caption in the local player's captions
                        for (Caption cap : playerCaptions) {
                            String trackContentId = "subs:" + label;
                            // could be using label
                            boolean trackName = label.equals(cap.getLabel());
                            if ((cap.getFile() != null && cap.getFile().equals(trackContentId)) || trackName) {
                                caption = cap;
                                break;
                            }
                        }

                        // Without a match, a caption is built from the label. It is marked default
                        // only when the track's roles include "forced_subtitle".
                        if (caption == null) {
                            List roles = track.getRoles();
                            boolean forcedSubtitle = roles != null ? roles.contains("forced_subtitle") : false;
                            caption = new Caption.Builder()
                                .file("subs:" + label)
                                .label(label)
                                .isDefault(forcedSubtitle)
                                .kind(CaptionType.CAPTIONS)
                                .build();
                        }
                    }

                }
            }
            // Example: tracks with ids 7 and 9 and active ids [9] give Off at 0 and captions at 1
            // and 2. That yields trackIndexMap {1: 7, 2: 9} and selectedIndex 2.
            if (caption != null) {
                if (activeTrackIds != null) {
                    for (int id = 0; id < activeTrackIds.length; id++) {
                        long trackId = activeTrackIds[id];
                        if (trackId == track.getId()) {
                            selectedIndex = captions.size(); // will point to our recently added track
                        }
                    }
                }
                trackHelper.trackIndexMap.append(captions.size(), track.getId()); // add the track id to our sparse array
                captions.add(caption); // and add the caption
            }
        }
        // selected caption
        int currentCaptions = player.getCurrentCaptions();
        Caption caption = null;
        if (currentCaptions > 0 && currentCaptions < playerCaptions.size()) {
            caption = playerCaptions.get(currentCaptions);
        }
        if (caption != null) {
            // indexOf returns -1 when the local caption is not in the list. That clamps to 0, the
            // "Off" entry.
            selectedIndex = Math.max(0, captions.indexOf(caption));
        }
        // publish the captions
        trackHelper.messageBus.sendCaptionsList((ArrayList) captions, selectedIndex);
        // publish the selected caption track
        CastPlugin owner = trackHelper.plugin;
        // The selected index is stored on the helper before the command is posted, so the command
        // sees it when the handler runs it.
        owner.trackHelper.activeTrack = selectedIndex;
        owner.handler.post(new CastCommand(owner, 0));
        // The page is told that the load finished. When autoplay is off, it also receives a paused
        // casting state.
        playerBridge.bridge.dispatchSetup("playerInstance.plugins.casting.".concat("loadComplete();"), true);
        if (!playerOptions.autoplay) {
            playerBridge.sendCastingState(PlayerState.PAUSED);
        }
        resumeOnPlay = true;
    }

    /**
     * Gets the media duration from cast device.
     * @return duration of media
     */
    public final long getMediaDuration() {
        // Returns 0 when there is no remote client. Otherwise it returns the stream duration, or a
        // negative value for a seekable live window.
        final CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
        final RemoteMediaClient remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
        long duration = 0;
        if (remoteMediaClient != null) {
            duration = remoteMediaClient.getStreamDuration();
            /**
             * If our stream contains a DVR window, we check whether the window is larger than 2 minutes.
             * In that case we return -(our parsed absolute duration), otherwise -1.
             */
            if (remoteMediaClient.getApproximateLiveSeekableRangeStart() != 0 || duration < 0) {
                // Example: start 100 and end 400 give a window of 300, which is above 120, so -300
                // is returned. Start 100 and end 160 give 60, so -1 is returned.
                HashMap dvr = getStartAndEnd(remoteMediaClient);
                long absoluteDuration = (long) dvr.get("end") - (long) dvr.get("start");
                duration = Math.abs(absoluteDuration) > 120 ? -absoluteDuration : -1;
            }
        }
        return duration;
    }

    @Override
    public final void onPlayerInitialized(JWPlayer player) {
        this.player = player;
    }

    @Override
    public final void onAdBreakEnd(AdBreakEndEvent event) {
        // Only ad breaks from the IMA client resume or pause cast playback. Other ad clients leave
        // it alone.
        if (event.getClient() == AdClient.IMA) {
            play();
        }
    }

    @Override
    public final void onAdBreakStart(AdBreakStartEvent event) {
        if (event.getClient() == AdClient.IMA) {
            pause();
        }
    }

    /**
     * Handles the event of our player starting to play.
     * @param playEvent event
     */
    @Override
    public final void onPlay(PlayEvent playEvent) {
        if (resumeOnPlay) {
            handler.post(new CastCommand(this, 1));
            resumeOnPlay = false;
        }
    }

    @JavascriptInterface
    public final long getCurrentTime() {
        // A live window position comes back negative, relative to the window end, so its absolute
        // value is the distance from that end: -50 gives 50.
        return Math.abs(getPosition());
    }

    @JavascriptInterface
    public final long getDuration() {
        // Each getter runs a PlayerQuery with its code (3 duration, 2 items, 1 position, 4 volume,
        // 0 muted) through k_2 and casts the result. The boxed type PlayerQuery returns for a code
        // must match the cast here.
        return (Long) new k_2(handler, 28, new PlayerQuery(this, 3), false).c();
    }

    @JavascriptInterface
    public final long getItems() {
        // The item count comes back as an Integer and is widened to long.
        return ((Integer) new k_2(handler, 28, new PlayerQuery(this, 2), false).c()).intValue();
    }

    @JavascriptInterface
    public final long getPosition() {
        return (Long) new k_2(handler, 28, new PlayerQuery(this, 1), false).c();
    }

    @JavascriptInterface
    public final double getVolume() {
        return (Double) new k_2(handler, 28, new PlayerQuery(this, 4), false).c();
    }

    @JavascriptInterface
    public final boolean isMuted() {
        return (Boolean) new k_2(handler, 28, new PlayerQuery(this, 0), false).c();
    }

    @JavascriptInterface
    public final void mute(final boolean muted) {
        handler.post(new f_2(5, this, muted));
    }

    @JavascriptInterface
    public final void next() {
        handler.post(new CastCommand(this, 3));
    }

    @JavascriptInterface
    public final void pause() {
        handler.post(new CastCommand(this, 2));
    }

    @JavascriptInterface
    public final void play() {
        handler.post(new CastCommand(this, 5));
    }

    /**
     * Seek the remote site to the given position.
     * @param seconds time in seconds to seek to
     */
    @JavascriptInterface
    public final void seek(double seconds) {
        // Any seek still waiting is cancelled first, so seeks arriving within 100 ms of each other
        // collapse into the last one.
        handler.removeCallbacks(pendingSeek);
        handler.postDelayed(pendingSeek = new SeekTask(this, seconds), 100L); // wait 100ms to dispatch the seek
        // session is assigned only in loadMedia, so a seek expects a media load to have happened
        // first.
        session.seeking = true;
    }

    @JavascriptInterface
    public final void setCastMediaItem(String itemJson, int index, long startTime, boolean reuseSession) {
        // The task's constructor takes reuseSession before index, unlike this method's parameter
        // order.
        handler.post(new CastMediaItemTask(this, itemJson, reuseSession, index, startTime));
    }

    @JavascriptInterface
    public final void stop() {
        handler.post(new CastCommand(this, 4));
    }

    @JavascriptInterface
    public final void volume(double volume) {
        handler.post(new VolumeTask(this, volume));
    }

}
