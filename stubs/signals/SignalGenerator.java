// Stand-in for the Mobile Ads signal generator (internal, not served): the events it logs while it sets up the
// web view that collects signals.
package signals;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignalGenerator {
    /** Logged events, each an "action" and its parameters. */
    public final List<Map<String, Object>> events = new ArrayList<>();

    @SafeVarargs
    public final synchronized void postAdLog(String action, Pair<String, ?>... params) {
        Map<String, Object> event = new HashMap<>();
        event.put("action", action);
        for (Pair<String, ?> param : params) {
            event.put(param.first, param.second);
        }
        events.add(event);
    }
}
