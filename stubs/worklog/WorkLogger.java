// Stand-in for WorkManager's Logger (internal, not served under this name): debug lines go to android.util.Log.
package worklog;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
