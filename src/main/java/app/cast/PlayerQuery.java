/*
 * Answers one read of cast playback state, chosen by queryType when execute runs. Code 0 gives the
 * mute flag, 1 the position, 2 the queue item count and 3 the duration through
 * CastPlugin.getMediaDuration; any other code gives the volume. Each case looks up the current
 * remote client itself and returns a fixed fallback when there is none.
 */
package app.cast;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.internal.Preconditions;
import com.longtailvideo.jwplayer.o.p;

import java.util.HashMap;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.MediaQueue;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class PlayerQuery implements p.a {

    /**
     * The boxed result type depends on the code: Boolean for 0, Long for 1 and 3, Integer for 2,
     * and Double otherwise. CastPlugin's getters cast to exactly these types.
     */
    public final int queryType;
    public final CastPlugin plugin;

    public PlayerQuery(CastPlugin plugin, int queryType) {
        this.queryType = queryType;
        this.plugin = plugin;
    }

    @Override
    public final Object execute() {
        switch (queryType) {
            case 2: {
                CastSession castSession = plugin.castContext.getSessionManager().getCurrentCastSession();
                RemoteMediaClient remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
                int items = 0;
                if (remoteMediaClient != null) {
                    MediaQueue mq;
                    synchronized (remoteMediaClient) {
                        // checkMainThread throws when called off the main thread, so this query
                        // has to execute there.
                        Preconditions.checkMainThread("Must be called from the main thread.");
                        mq = remoteMediaClient.getMediaQueue();
                    }
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    items = mq.getItemCount();
                }
                // Without a remote client the count is 0.
                return items;
            }
            case 3:
                return plugin.getMediaDuration();
            case 1: {
                CastSession castSession = plugin.castContext.getSessionManager().getCurrentCastSession();
                RemoteMediaClient mediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
                long position = 0;
                if (mediaClient != null) {
                    position = mediaClient.getApproximateStreamPosition();
                    long duration = mediaClient.getStreamDuration();
                    /**
                     * If our stream contains a DVR window,
                     * the position is given relative to the end of the window.
                     */
                    if (mediaClient.getApproximateLiveSeekableRangeStart() != 0 || duration < 0) {
                        // Example: start 1000, end 5000 and position 4200 give a window of 4000,
                        // which is above 120, so -800 is returned. A shorter window returns the
                        // raw position.
                        HashMap media = CastPlugin.getStartAndEnd(mediaClient);
                        long streamOffset = (long) media.get("start");
                        long absoluteDuration = Math.abs((long) media.get("end") - streamOffset);
                        // only for windows longer than 2 minutes
                        if (absoluteDuration > 120) {
                            return position - (long) media.get("end");
                        }
                    }
                }
                return position;
            }
            // Covers code 4 and any unknown code. The receiver's volume is scaled by 100, so 0.35
            // gives 35.0, and 100.0 is reported when there is no status.
            default: {
                CastSession castSession = plugin.castContext.getSessionManager().getCurrentCastSession();
                RemoteMediaClient session = castSession != null ? castSession.getRemoteMediaClient() : null;
                if (session != null) {
                    MediaStatus ms = session.getMediaStatus();
                    if (ms != null) {
                        return ms.getStreamVolume() * 100.0d;
                    }
                }
                return 100.0d;
            }
            case 0: {
                CastSession castSession = plugin.castContext.getSessionManager().getCurrentCastSession();
                RemoteMediaClient client = castSession != null ? castSession.getRemoteMediaClient() : null;
                if (client != null) {
                    MediaStatus mediaStatus = client.getMediaStatus();
                    if (mediaStatus != null) {
                        return mediaStatus.isMute();
                    }
                }
                // Without a client or status, the stream is reported as not muted.
                return Boolean.FALSE;
            }
        }
    }
}
