// Stand-in for the JW Player SDK's public API (not served by any registry): the offline download manager.
package com.jwplayer.pub.api.offline;

import android.content.Context;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import java.util.List;
import java.util.Set;

public interface OfflineDownloadManager {
    void downloadMedia(Context context, MediaDownloadOption mediaDownloadOption, List<MediaDownloadOption> audioTracksToDownload);

    void downloadMedia(Context context, MediaDownloadOption mediaDownloadOption, List<MediaDownloadOption> audioTracksToDownload,
                       List<MediaDownloadOption> subtitleTracksToDownload);

    void downloadMedia(Context context, MediaDownloadOption mediaDownloadOption, MediaDownloadOption audioTrackToDownload);

    void prepareMediaDownload(Context context, PlaylistItem playlistItem);

    void startService(Context context);

    void setMediaDownloadResultListener(MediaDownloadResultListener listener);

    boolean isDownloaded(String mediaId);

    Set<String> getAllDownloads();

    PlaylistItem getDownloadedPlaylistItem(String mediaId);

    void removeDownload(Context context, String incrementId);
}
