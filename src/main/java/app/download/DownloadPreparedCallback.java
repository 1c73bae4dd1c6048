package app.download;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.util.Log;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.offline.DownloadHelper;

import java.io.IOException;

import app.bridge.TaggedAdapter;
import app.offline.DrmDownloadState;
import app.offline.PrepareCallback;
import tracks.TrackExtractor;

public final class DownloadPreparedCallback implements DownloadHelper.Callback {
    public final MediaDownloader downloader;
    public final Context context;

    public DownloadPreparedCallback(MediaDownloader mediaDownloader, Context context) {
        this.downloader = mediaDownloader;
        this.context = context;
    }

    @Override
    public final void onPrepareError(DownloadHelper downloadHelper, IOException exception) {
        // Live content gets its own log message but the same failure callback.
        Log.d("MediaDownloader", exception instanceof DownloadHelper.LiveContentUnsupportedException ? "Downloading live content unsupported" : "Failed to start download", exception);
        downloadHelper.release();
        this.downloader.listener.onMediaDownloadFailed(exception);
    }

    @Override
    public final void onPrepared(DownloadHelper downloadHelper, boolean tracksInfoAvailable) {
        // Progressive media offers no tracks to choose from: the whole stream is queued.
        if (!tracksInfoAvailable) {
            this.downloader.sendDownloadRequest(this.context);
            return;
        }
        Format tracks = TrackExtractor.findDrmFormat(downloadHelper);
        Context context = this.context;
        MediaDownloader mediaDownloader = this.downloader;
        // With no DRM format the tracks are offered directly, without a second prepare.
        if (tracks == null) {
            MediaDownloader.prepareDownload(mediaDownloader, context);
            return;
        }
        DrmInitData drmInitData = tracks.drmInitData;
        // Only content whose DRM scheme data is present in the manifest can be downloaded.
        for (int i = 0; i < drmInitData.schemeDataCount; i++) {
            // The first entry with data starts a second prepare through the DRM state for the
            // same pending item, and later entries are not checked.
            if (drmInitData.get(i).hasData()) {
                DrmDownloadState drmState = mediaDownloader.downloadConfig;
                MediaItem pendingRequest = mediaDownloader.pendingRequest;
                TaggedAdapter callback = new TaggedAdapter(this, 16);
                // These fields are set before prepare so that PrepareCallback finds them when it
                // runs.
                drmState.mediaItem = pendingRequest;
                drmState.callback = callback;
                DownloadHelper.forMediaItem(context, pendingRequest, drmState.renderersFactory, drmState.dataSourceFactory).prepare(new PrepareCallback(drmState));
                return;
            }
        }
        // Reached when there is no scheme data or no entry has data. Nothing is downloaded and only the listener
        // learns of it.
        Log.w("MediaDownloader", "Downloading content where DRM scheme data is not located in the manifest is not supported");
        UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("Downloading content where DRM scheme data is not located in the manifest is not supported");
        downloadHelper.release();
        mediaDownloader.listener.onMediaDownloadFailed(unsupportedOperationException);
    }
}
