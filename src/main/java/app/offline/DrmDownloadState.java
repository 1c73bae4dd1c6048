/*
 * Shared state for one DRM download: both factories are fixed at construction, while callback,
 * mediaItem and licenseTask are set afterwards and read by PrepareCallback when preparation ends.
 */
package app.offline;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;

import app.bridge.TaggedAdapter;

public final class DrmDownloadState {
    public final DataSource.Factory dataSourceFactory;
    public final RenderersFactory renderersFactory;
    public TaggedAdapter callback;
    public LicenseDownloadTask licenseTask;
    /**
     * Must be set, with a local DRM configuration, before PrepareCallback.onPrepared runs.
     */
    public MediaItem mediaItem;

    public DrmDownloadState(DataSource.Factory dataSourceFactory, DefaultRenderersFactory renderersFactory) {
        this.dataSourceFactory = dataSourceFactory;
        this.renderersFactory = renderersFactory;
    }
}
