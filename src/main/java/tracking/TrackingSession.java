package tracking;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.longtailvideo.jwplayer.player.h_2;

/**
 * Follows the analytics of the current player and counts the events it saw since the last reset.
 */
public final class TrackingSession implements AnalyticsListener {
    public h_2 player;
    public int eventCount;

    @Override
    public void onEvents(Player player, AnalyticsListener.Events events) {
        eventCount += events.size();
    }

    public final void reset() {
        eventCount = 0;
    }
}
