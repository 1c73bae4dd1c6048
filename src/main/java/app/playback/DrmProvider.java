/*
 * Supplies a DRM session manager for media items: each call to get builds a new
 * DefaultDrmSessionManager with the builder's default settings and the stored callback as its
 * MediaDrmCallback, in the same way for every item.
 */
package app.playback;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

public final class DrmProvider implements DrmSessionManagerProvider {

    public final DrmRequestWrapper callback;

    public DrmProvider(DrmRequestWrapper callback) {
        this.callback = callback;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        DefaultDrmSessionManager.Builder builder = new DefaultDrmSessionManager.Builder();
        return builder.build(callback);
    }

}
