/*
 * Sends one seek to the current receiver when the handler runs it, 100 ms after CastPlugin.seek
 * posts it, and asks playback to resume afterwards. SeekResultListener then clears the session's
 * seeking flag and, on success, tells the page that the seek finished.
 */
package app.cast;

import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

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
            .getCurrentCastSession();
        final RemoteMediaClient remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
        // Without a client or an active media session, nothing is sent and no result listener is
        // attached.
        if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) return;
        MediaSeekOptions.Builder seekRequest = new MediaSeekOptions.Builder();
        // Seconds are scaled to milliseconds before rounding, so fractions are kept: 12.7
        // becomes 12700 ms.
        seekRequest.setPosition(Math.round(seconds * 1000.0));
        seekRequest.setResumeState(MediaSeekOptions.RESUME_STATE_PLAY);
        final PendingResult pendingResult = remoteMediaClient.seek(seekRequest.build());
        pendingResult.addStatusListener(new SeekResultListener(this));
    }

}
