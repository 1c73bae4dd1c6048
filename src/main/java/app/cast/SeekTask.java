package app.cast;

import com.google.android.gms.common.api.PendingResult;

import castframework.CastSession;
import castmedia.RemoteMediaClient;
import castdata.SeekRequestBuilder;

/**
 * Built by CastPlugin.seek and delayed there by 100 ms. It is ignored when no media is loaded.
 */
public final class SeekTask implements Runnable {

    public final CastPlugin plugin;
    public final double seconds;

    public SeekTask(CastPlugin plugin, double seconds) {
        this.plugin = plugin;
        this.seconds = seconds;
    }

    @Override
    public final void run() {
        final CastSession castSession = plugin.castContext
            .getSessionManager()
            .getCurrentSession();
        final RemoteMediaClient remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
        if (remoteMediaClient == null || !remoteMediaClient.isMediaLoaded()) return;
        SeekRequestBuilder seekRequest = new SeekRequestBuilder();
        // The cast to long happens before the multiplication, so fractions are dropped: 12.7
        // becomes 12000 ms.
        seekRequest.position = (long) seconds * 1000L;
        seekRequest.resumeState = 1;
        final PendingResult pendingResult = remoteMediaClient.seek(seekRequest.build());
        pendingResult.addStatusListener(new SeekResultListener(this));
    }

}
