// Stand-in for a Mobile Ads internal (not served): holds the metrics that timed ad events are recorded in.
package adsruntime;

import java.util.ArrayList;
import java.util.List;

public final class AdMetricsHolder {
    public final Metrics metrics = new Metrics();

    public static final class Metrics {
        /** Recorded events: id, duration in ms, detail (or null). */
        public final List<Object[]> events = new ArrayList<>();

        public synchronized void zzd(int event, long durationMillis) {
            events.add(new Object[] {event, durationMillis, null});
        }

        public synchronized void zze(int event, long durationMillis, String detail) {
            events.add(new Object[] {event, durationMillis, detail});
        }
    }
}
