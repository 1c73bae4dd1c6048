/*
 * Implements the offline download manager API by handing work to a shared MediaDownloader and
 * reading state from a DownloadIndex. prepareMediaDownload must run first. It stores a pending
 * media item and a DownloadHelper on the downloader and starts preparation with a callback that
 * holds the downloader. The downloadMedia overloads then pass track selections to that same
 * downloader. Queries refresh the index and then read its downloads map, keyed by media id.
 * Removal goes both to the download service and to the index store.
 */
package app.download2;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadService;

import com.google.common.collect.ImmutableList;
import com.jwplayer.pub.api.configuration.DrmConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.api.offline.MediaDownloadOption;
import com.jwplayer.pub.api.offline.MediaDownloadResultListener;
import com.jwplayer.pub.api.offline.OfflineDownloadManager;
import com.jwplayer.pub.api.offline.OfflineDownloadService;

import app.download.DownloadPreparedCallback;
import app.download.MediaDownloader;

import app.json2.PlaylistParserUtil;
import app.player3.PlayerUtils;

import index.DownloadIndex;
import offlinenotifications.DownloadNotificationListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class DownloadManagerImpl implements OfflineDownloadManager {

    /**
     * Shared mutable state: this class writes pendingRequest, downloadHelper and listener directly
     * on this object.
     */
    public final MediaDownloader downloader;
    public final DownloadIndex downloadIndex;
    public final PlaylistParserUtil playlistParser;
    public final DownloadNotificationListener requestFactory;

    public DownloadManagerImpl(
            MediaDownloader downloader,
            DownloadIndex downloadIndex,
            PlaylistParserUtil playlistParser,
            DownloadNotificationListener requestFactory
    ) {
        this.downloader = downloader;
        this.downloadIndex = downloadIndex;
        this.playlistParser = playlistParser;
        this.requestFactory = requestFactory;
    }

    @Override
    public void downloadMedia(
            Context context,
            MediaDownloadOption mediaDownloadOption,
            List<MediaDownloadOption> audioTracksToDownload
    ) {
        // With no subtitle argument, an empty list is passed instead of null, so the downloader
        // always receives four lists.
        downloader.applyTrackSelections(
                context,
                mediaDownloadOption,
                audioTracksToDownload,
                new ArrayList<>()
        );
    }

    @Override
    public void downloadMedia(
            Context context,
            MediaDownloadOption mediaDownloadOption,
            List<MediaDownloadOption> audioTracksToDownload,
            List<MediaDownloadOption> subtitleTracksToDownload
    ) {
        downloader.applyTrackSelections(
                context,
                mediaDownloadOption,
                audioTracksToDownload,
                subtitleTracksToDownload
        );
    }

    @Override
    public void downloadMedia(
            Context context,
            MediaDownloadOption mediaDownloadOption,
            MediaDownloadOption audioTrackToDownload
    ) {
        // The single audio track is wrapped in a one-element list. A null argument becomes a list
        // holding one null element, not an empty list.
        List<MediaDownloadOption> audioTracks = new ArrayList<>();
        audioTracks.add(audioTrackToDownload);
        downloader.applyTrackSelections(
                context,
                mediaDownloadOption,
                audioTracks,
                new ArrayList<>()
        );
    }

    @Override
    public void prepareMediaDownload(
            Context context,
            PlaylistItem playlistItem
    ) {
        // Each call overwrites pendingRequest and downloadHelper on the shared downloader.
        // Preparing a second item before the first finishes replaces the first item's state.
        MediaItem mediaItem = PlayerUtils.toMediaItem(playlistItem);
        downloader.pendingRequest = mediaItem;
        downloader.downloadHelper = DownloadHelper.forMediaItem(
                context,
                mediaItem,
                downloader.renderersFactory,
                downloader.dataSourceFactory
        );
        // DownloadHelper.prepare completes asynchronously, so track selection can only happen
        // after the callback fires.
        downloader.downloadHelper.prepare(new DownloadPreparedCallback(downloader, context));
    }

    @Override
    public void startService(Context context) {
        // DownloadService.start can throw IllegalStateException when the app may not start a
        // background service. In that case the service is started in the foreground instead.
        try {
            DownloadService.start(context, OfflineDownloadService.class);
        } catch (IllegalStateException e) {
            DownloadService.startForeground(context, OfflineDownloadService.class);
        }
    }

    @Override
    public void setMediaDownloadResultListener(
            MediaDownloadResultListener listener
    ) {
        downloader.listener = listener;
    }

    @Override
    public boolean isDownloaded(String mediaId) {
        // The index is refreshed before every lookup, so the result reflects the current stored
        // state rather than a cached one.
        downloadIndex.refresh();
        Download download = downloadIndex.downloads.get(mediaId);
        // Only STATE_COMPLETED counts. A queued or in-progress download returns false.
        return download != null && download.state == Download.STATE_COMPLETED;
    }

    @Override
    public Set<String> getAllDownloads() {
        downloadIndex.refresh();
        // Returns ids in every state, including failed and incomplete ones.
        return downloadIndex.downloads.keySet();
    }

    @Override
    public PlaylistItem getDownloadedPlaylistItem(String mediaId) {
        downloadIndex.refresh();
        Download download = downloadIndex.downloads.get(mediaId);
        // Unlike isDownloaded, an in-progress download still returns an item. Only a missing or
        // failed download yields null.
        if (download == null || download.state == Download.STATE_FAILED) {
            return null;
        }
        // The request's data bytes hold the playlist item as UTF-8 JSON, which is parsed back into
        // a PlaylistItem.
        String item = new String(download.request.data, StandardCharsets.UTF_8);
        PlaylistItem playlistItem;
        try {
            playlistItem = playlistParser.parseJson(new JSONObject(item));
            DrmConfig.Builder drmConfigBuilder = new DrmConfig.Builder(playlistItem.getDrmConfig());
            // The item's existing DRM config is copied, and the keySetId stored on the download
            // request is added to it.
            DrmConfig drmConfig = drmConfigBuilder.keySetId(download.request.keySetId).build();
            PlaylistItem.Builder playlistItemBuilder = new PlaylistItem.Builder(playlistItem);
            playlistItem = playlistItemBuilder.drmConfig(drmConfig).build();
        } catch (JSONException e) {
            // A JSON parse error gives the same null result as a missing download.
            e.printStackTrace();
            return null;
        }
        return playlistItem;
    }

    @Override
    public void removeDownload(Context context, String incrementId) {
        ImmutableList list = MediaDownloader.SUPPORTED_TRACK_TYPES;
        DownloadService.sendRemoveDownload(
                context,
                OfflineDownloadService.class,
                incrementId,
                false
        );
        // The index store entry is removed right away, next to the intent sent to the service.
        downloadIndex.store.removeDownload(incrementId);
    }

}
