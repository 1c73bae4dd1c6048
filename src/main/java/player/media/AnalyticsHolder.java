package player.media;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.jwplayer.b.b.b_2;
import com.longtailvideo.jwplayer.f.b.e_2;

/**
 * Keeps the host's analytics listener attached to the provider pool's current player.
 */
public final class AnalyticsHolder {
    public b_2 provider;
    public e_2 currentPlayer;
    public AnalyticsListener listener;
}
