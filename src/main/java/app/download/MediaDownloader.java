/*
 * Drives one offline download from track inspection to queueing, and reports its progress.
 * pendingRequest and downloadHelper must be set, and the helper prepared, before prepareDownload
 * or applyTrackSelections runs. prepareDownload either queues the whole stream or hands video,
 * audio and text options to the listener. applyTrackSelections turns the user's picks into
 * overrides on every period and then queues the request. Separately, as a DownloadManager
 * listener, the class starts a progress timer when a download begins and cancels it on other state
 * changes.
 */
package app.download;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Log;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;

import com.google.common.collect.ImmutableList;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadResultListener;
import com.jwplayer.pub.api.offline.OfflineDownloadService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.json2.PlaylistParserUtil;
import app.offline.DrmDownloadState;
import tracks.TrackExtractor;
import tracks.TrackOptionsBuilder;

public final class MediaDownloader implements DownloadManager.Listener {
    // Track types (video, audio) that make a selection dialog worthwhile.
    public static final ImmutableList SUPPORTED_TRACK_TYPES = ImmutableList.of(2, 1);
    /**
     * Attached to every request built by sendDownloadRequest; it is null unless set before then.
     */
    public byte[] keySetId;
    public MediaDownloadResultListener listener;
    /**
     * The item being prepared. Its localConfiguration.tag must be a PlaylistItem, because it is
     * cast when the request data is built.
     */
    public MediaItem pendingRequest;
    public final PlaylistParserUtil playlistSerializer;
    /**
     * At most one timer is kept here; it is replaced each time a download enters the downloading
     * state.
     */
    public DownloadProgressTimer progressTimer;
    public final RenderersFactory renderersFactory;
    public final DataSource.Factory dataSourceFactory;
    public final DrmDownloadState downloadConfig;
    public DownloadHelper downloadHelper;
    public final DownloadManager downloadManager;
    public final TrackOptionsBuilder trackOptionsFactory;

    public MediaDownloader(DefaultRenderersFactory defaultRenderersFactory, DataSource.Factory factory, TrackExtractor trackExtractor, DrmDownloadState drmDownloadState, DownloadManager downloadManager, PlaylistParserUtil playlistParserUtil, TrackOptionsBuilder trackOptionsBuilder) {
        this.renderersFactory = defaultRenderersFactory;
        this.dataSourceFactory = factory;
        this.downloadConfig = drmDownloadState;
        this.downloadManager = downloadManager;
        this.playlistSerializer = playlistParserUtil;
        this.trackOptionsFactory = trackOptionsBuilder;
        // Registering in the constructor means state changes reach onDownloadChanged for as long
        // as the manager holds this listener.
        downloadManager.addListener(this);
    }

    /**
     * Inspects only the first period, assuming one exists. It offers options only when that period
     * has at least one video or audio group. For example, a stream with only text groups skips the
     * dialog and is queued whole.
     */
    public static void prepareDownload(MediaDownloader mediaDownloader, Context context) {
        DownloadHelper downloadHelper = mediaDownloader.downloadHelper;
        TrackOptionsBuilder trackOptionsBuilder = mediaDownloader.trackOptionsFactory;
        if (downloadHelper.getPeriodCount() == 0) {
            Log.d("MediaDownloader", "No periods found. Downloading entire stream.");
            mediaDownloader.sendDownloadRequest(context);
            return;
        }
        // Only period 0 is read, so choices shown to the user come from the first period even in
        // multi-period media.
        Tracks tracks = mediaDownloader.downloadHelper.getTracks(0);
        Iterator it = tracks.getGroups().iterator();
        while (it.hasNext()) {
            Integer num = ((Tracks.Group) it.next()).getType();
            // A single video or audio group is enough. All three lists are then built from the
            // full Tracks, so the text list may be empty.
            if (SUPPORTED_TRACK_TYPES.contains(num)) {
                ArrayList videoOptions = trackOptionsBuilder.buildOptions(tracks, 2);
                ArrayList audioOptions = trackOptionsBuilder.buildOptions(tracks, 1);
                ArrayList textOptions = trackOptionsBuilder.buildOptions(tracks, 3);
                // The flow stops here until the caller passes the user's picks back through
                // applyTrackSelections.
                mediaDownloader.listener.onDownloadOptionsAvailable(videoOptions, audioOptions, textOptions);
                return;
            }
        }
        Log.d("MediaDownloader", "No dialog content. Downloading entire stream.");
        mediaDownloader.sendDownloadRequest(context);
    }

    /**
     * The request id is mediaItem.a and its data is the PlaylistItem as UTF-8 JSON, which needs
     * mediaItem.b.h to be a PlaylistItem. keySetId is attached so a DRM license can be reused
     * offline. The helper is released once the request is sent.
     */
    public final void sendDownloadRequest(Context context) {
        Class<OfflineDownloadService> cls = OfflineDownloadService.class;
        MediaItem mediaItem = this.pendingRequest;
        PlaylistItem playlistItem = (PlaylistItem) mediaItem.localConfiguration.tag;
        // The id and serialized item are the same as in applyTrackSelections, so the pre-check
        // there and the queued request describe the same content.
        DownloadRequest downloadRequest = this.downloadHelper.getDownloadRequest(mediaItem.mediaId, this.playlistSerializer.toJson(playlistItem).toString().getBytes(StandardCharsets.UTF_8)).copyWithKeySetId(this.keySetId);
        // The final false starts the download service without requesting foreground mode.
        DownloadService.sendAddDownload(context, cls, downloadRequest, false);
        // Released only after the request has been built, because getDownloadRequest reads the
        // helper's selections.
        this.downloadHelper.release();
    }

    /**
     * Returns without any callback if the first option or list is null, and list2 must be
     * non-null. A queued request releases the helper.
     */
    public final void applyTrackSelections(Context context, MediaDownloadOption mediaDownloadOption, List<? extends MediaDownloadOption> list, List<? extends MediaDownloadOption> list2) {
        if (mediaDownloadOption == null || list == null) {
            return;
        }
        DownloadOption downloadOption = (DownloadOption) mediaDownloadOption;
        // Starts from the library's default parameters for this context, so selections from an
        // earlier call are not reused.
        TrackSelectionParameters.Builder buildUpon = ((TrackSelectionParameters) DownloadHelper.getDefaultTrackSelectorParameters(context)).buildUpon();
        // Track types 1, 2 and 3 are audio, video and text in Media3. They are re-enabled so the
        // overrides below can take effect.
        buildUpon.setTrackTypeDisabled(1, false);
        buildUpon.setTrackTypeDisabled(2, false);
        buildUpon.setTrackTypeDisabled(3, false);
        // Defaults may already hold overrides; clearing them leaves only the user's picks.
        buildUpon.clearOverridesOfType(1);
        buildUpon.clearOverridesOfType(2);
        buildUpon.clearOverridesOfType(3);
        // Overrides are keyed by track group, so a later option from the same group replaces an
        // earlier one.
        buildUpon.addOverride(new TrackSelectionOverride(downloadOption.format, downloadOption.trackIndex));
        for (MediaDownloadOption option : list) {
            DownloadOption selected = (DownloadOption) option;
            buildUpon.addOverride(new TrackSelectionOverride(selected.format, selected.trackIndex));
        }
        for (MediaDownloadOption option : list2) {
            DownloadOption selected = (DownloadOption) option;
            buildUpon.addOverride(new TrackSelectionOverride(selected.format, selected.trackIndex));
        }
        TrackSelectionParameters build = buildUpon.build();
        // The same parameters go to every period, after that period's previous selections are
        // cleared.
        for (int i = 0; i < this.downloadHelper.getPeriodCount(); i++) {
            this.downloadHelper.clearTrackSelections(i);
            this.downloadHelper.addTrackSelection(i, build);
        }
        MediaItem mediaItem = this.pendingRequest;
        PlaylistItem playlistItem = (PlaylistItem) mediaItem.localConfiguration.tag;
        // A request with no stream keys would select nothing, so in that case nothing is queued
        // and the helper is not released here.
        if (!this.downloadHelper.getDownloadRequest(mediaItem.mediaId, this.playlistSerializer.toJson(playlistItem).toString().getBytes(StandardCharsets.UTF_8)).streamKeys.isEmpty()) {
            sendDownloadRequest(context);
        }
    }

    @Override // androidx.media3.exoplayer.offline.DownloadManager.Listener
    public final void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exc) {
        // States: 0 queued, 1 stopped, 2 downloading, 3 completed, 4 failed, 5 removing, 7 restarting.
        int i = download.state;
        if (i != 0 && i != 1) {
            if (i == 2) {
                // Stops the previous timer so two timers never report for this downloader at once.
                if (this.progressTimer != null) {
                    this.progressTimer.cancel();
                }
                // A countdown of Long.MAX_VALUE never finishes in practice, so the timer ticks
                // every 500 ms until it is cancelled.
                DownloadProgressTimer timer = new DownloadProgressTimer(Long.MAX_VALUE, 500L);
                timer.download = download;
                timer.listener = this.listener;
                this.progressTimer = timer;
                timer.start();
                return;
            }
            if (i == 3) {
                // Sends a final 100 percent before completion, because the timer may last have
                // reported a lower value.
                this.listener.onDownloadUpdate(download.request.id, 100.0f);
                this.listener.onDownloadComplete(download.request.id);
                CountDownTimer timer = this.progressTimer;
                if (timer != null) {
                    timer.cancel();
                }
                return;
            }
            // States not listed, such as 6, return here without touching the timer.
            if (i != 4 && i != 5 && i != 7) {
                return;
            }
        }
        CountDownTimer timer = this.progressTimer;
        if (timer != null) {
            timer.cancel();
        }
    }
}
