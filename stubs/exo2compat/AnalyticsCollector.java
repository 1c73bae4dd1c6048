// Stand-in for ExoPlayer 2's DefaultAnalyticsCollector internals (private in the served ExoPlayer): r() makes the event time, w() sends an event to the listeners, f is the listener set released by c().
package exo2compat;

import com.google.android.exoplayer2.analytics.c_2;

import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsCollector {
    public interface Listener {
        void onEvent(Object eventTime, int eventFlag, c_2 event);
    }

    public static final class ListenerSet {
        public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

        public void c() {
            listeners.clear();
        }
    }

    public final ListenerSet f = new ListenerSet();

    public Object r() {
        return android.os.SystemClock.elapsedRealtime();
    }

    public void w(Object eventTime, int eventFlag, c_2 event) {
        for (Listener listener : f.listeners) {
            listener.onEvent(eventTime, eventFlag, event);
        }
    }
}
