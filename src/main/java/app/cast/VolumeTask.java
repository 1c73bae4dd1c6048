package app.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Applies a volume in the range 0–100 to the receiver. Nothing happens unless media is loaded.
 */
public final class VolumeTask implements Runnable {

    public final CastPlugin plugin;
    public final double volume;

    public VolumeTask(CastPlugin plugin, double volume) {
        this.plugin = plugin;
        this.volume = volume;
    }

    @Override
    public final void run() {
        CastSession castSession = plugin.castContext
            .getSessionManager()
            .getCurrentCastSession();
        RemoteMediaClient remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
        if (remoteMediaClient != null && remoteMediaClient.hasMediaSession()) {
            // Scales to the receiver's range of 0 to 1, so 50 becomes 0.5.
            double level = volume / 100.0d;
            // Must run on the main thread; without a usable media session the request ends with a
            // failed result.
            remoteMediaClient.setStreamVolume(level);
        }
    }

}
