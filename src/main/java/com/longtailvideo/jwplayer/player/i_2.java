package com.longtailvideo.jwplayer.player;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Player factory that also takes the analytics listener of the players it builds.
 */
public interface i_2 extends PlayerFactory {
    void a(AnalyticsListener listener);
}
