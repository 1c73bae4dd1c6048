// Stand-in under the generated name the tree uses for ExoPlayer 2's "player released" analytics event: the event time it was sent at.
package com.google.android.exoplayer2.analytics;

public class c_2 {
    public final Object eventTime;

    public c_2(Object eventTime) {
        this.eventTime = eventTime;
    }
}
