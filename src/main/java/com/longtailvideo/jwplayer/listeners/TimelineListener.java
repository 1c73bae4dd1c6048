/*
 * Lets a timeline receiver implement onTimelineChanged; the default a(...) forwards timeline,
 * manifest and reason unchanged.
 */
package com.longtailvideo.jwplayer.listeners;

import androidx.media3.common.Timeline;

import com.longtailvideo.jwplayer.k.f_2;

public interface TimelineListener extends f_2 {
    void onTimelineChanged(Timeline timeline, Object manifest, int reason);

    @Override
    default void a(Timeline timeline, Object manifest, int reason) {
        onTimelineChanged(timeline, manifest, reason);
    }
}
