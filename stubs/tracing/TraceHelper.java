// Stand-in for the shrunk build's trace helper (androidx.tracing internal): opens an android.os.Trace section.
package tracing;

import android.os.Trace;

public final class TraceHelper {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
