/*
 * Waits for a status update carrying media status, then unregisters itself, so it acts once, and
 * hands the client to CastPlugin.loadMedia.
 */
package app.cast;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastStatusListener extends RemoteMediaClient.Callback {

    public final CastPlugin plugin;
    public final RemoteMediaClient mediaClient;

    public CastStatusListener(CastPlugin plugin, RemoteMediaClient mediaClient) {
        this.plugin = plugin;
        this.mediaClient = mediaClient;
    }

    @Override
    public final void onStatusUpdated() {
        if (mediaClient.getMediaStatus() != null) {
            mediaClient.unregisterCallback(this);
            plugin.loadMedia(mediaClient);
        }
    }
}
