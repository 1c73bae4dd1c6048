// Stand-in for media3's DefaultAnalyticsCollector release step (private in media3 1.10): Q() tells the listeners the player was released and drops them.
package media3compat;

import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultAnalyticsCollector {
    public interface Listener {
        void onPlayerReleased();
    }

    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void Q(DefaultAnalyticsCollector collector) {
        for (Listener listener : collector.listeners) {
            listener.onPlayerReleased();
        }
        collector.listeners.clear();
    }
}
