/*
 * Maps an integer command to one RemoteMediaClient call. The session is looked up from the
 * plugin's CastContext on each run rather than stored.
 */
package app.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * One remote-player command posted to CastPlugin's handler: 0 applies the selected captions
 * track (TrackHelper.activeTrack, 0 turns captions off) and tells JavaScript, 1 and 5 play,
 * 2 pauses, 3 skips to the next queue item and 4 stops. Without a current cast session nothing
 * happens.
 */
public class CastCommand implements Runnable {

    public final CastPlugin plugin;
    public final int command;

    public CastCommand(CastPlugin plugin, int command) {
        this.plugin = plugin;
        this.command = command;
    }

    @Override
    public final void run() {
        // The session is read at run time, so a command posted before a disconnect finds no client
        // and does nothing.
        CastSession castSession = plugin.castContext.getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = castSession != null ? castSession.getRemoteMediaClient() : null;
        if (client == null) {
            return;
        }
        switch (command) {
            case 0: {
                TrackHelper trackHelper = plugin.trackHelper;
                if (trackHelper == null) {
                    return;
                }
                int selected = trackHelper.activeTrack;
                long[] activeTrackIds;
                // indexOfKey is negative when the selected index has no entry in trackIndexMap.
                int position = trackHelper.trackIndexMap.indexOfKey(selected);
                // Example: if selected 2 maps to receiver id 7, [7] is sent; selected 0, or an
                // unmapped index, sends an empty array, which deactivates every track.
                if (selected > 0 && position >= 0) {
                    activeTrackIds = new long[] {trackHelper.trackIndexMap.valueAt(position)};
                } else {
                    activeTrackIds = new long[0];
                }
                client.setActiveMediaTracks(activeTrackIds);
                // JavaScript receives the selected index even when it had no mapping and the
                // captions were cleared.
                trackHelper.messageBus.sendCaptionsChanged(selected);
                return;
            }
            case 1:
            case 5:
                client.play();
                return;
            case 2:
                client.pause();
                return;
            case 3:
                client.queueNext(null);
                return;
            case 4:
                client.stop();
                return;
            // Any other command value does nothing.
            default:
        }
    }
}
