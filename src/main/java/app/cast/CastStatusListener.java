package app.cast;

import castmedia.RemoteMediaCallback;
import castmedia.RemoteMediaClient;

/**
 * One-shot listener added before each fresh load.
 */
public final class CastStatusListener extends RemoteMediaCallback {

    public final CastPlugin plugin;
    public final RemoteMediaClient mediaClient;

    public CastStatusListener(CastPlugin plugin, RemoteMediaClient mediaClient) {
        this.plugin = plugin;
        this.mediaClient = mediaClient;
    }

    @Override
    public final void onStatusUpdated() {
        // Waits for the first update that has a media status, and unregisters before calling
        // loadMedia so it runs only once per load.
        if (mediaClient.getMediaStatus() != null) {
            mediaClient.removeStatusListener(this);
            plugin.loadMedia(mediaClient);
        }
    }
}
