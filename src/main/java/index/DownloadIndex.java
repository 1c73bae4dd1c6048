package index;

import androidx.media3.common.util.Log;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadCursor;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.WritableDownloadIndex;

import java.io.IOException;
import java.util.HashMap;

/**
 * The downloads of the download manager by request id, as of the last refresh. store is the
 * manager's own index, written to directly when a download is removed.
 */
public final class DownloadIndex {

    public final DownloadManager downloadManager;
    public final Store store;
    public final HashMap<String, Download> downloads = new HashMap<>();

    public DownloadIndex(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
        this.store = new Store((WritableDownloadIndex) downloadManager.getDownloadIndex());
        refresh();
    }

    /**
     * Reloads every stored download, whatever its state. When the index cannot be read, the map
     * is left empty.
     */
    public final void refresh() {
        downloads.clear();
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.id, download);
            }
        } catch (IOException e) {
            Log.w("DownloadIndex", "Failed to load downloads", e);
        }
    }

    /** The manager's own index; a removal that can't be written is logged. */
    public static final class Store {
        private final WritableDownloadIndex index;

        Store(WritableDownloadIndex index) {
            this.index = index;
        }

        public void removeDownload(String id) {
            try {
                index.removeDownload(id);
            } catch (IOException e) {
                Log.w("DownloadIndex", "Failed to remove download " + id, e);
            }
        }
    }
}
