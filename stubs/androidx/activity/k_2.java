// Stand-in for androidx.activity's FullyDrawnReporter (its report task is internal) under the generated name the tree uses: a() runs the reporter's fully-drawn listeners once.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class k_2 {
    public final List<Runnable> listeners = new ArrayList<>();
    public boolean reported;

    public static void a(k_2 reporter) {
        synchronized (reporter) {
            if (reporter.reported) {
                return;
            }
            reporter.reported = true;
        }
        for (Runnable r : reporter.listeners) {
            r.run();
        }
        reporter.listeners.clear();
    }
}
