// JW Player SDK internal under the generated name the tree uses (not served): a media player whose analytics
// forwarder (e) passes its events to one analytics listener (a; null detaches it).
package com.longtailvideo.jwplayer.f.b;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public interface e_2 {
    a_2 e();

    interface a_2 {
        void a(AnalyticsListener listener);
    }
}
