// Stand-in for a Firebase Auth internal logger (Firebase Auth is not served): logs under one tag.
package logs;

import android.util.Log;

public final class TagLogger {
    private final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void w(String message) {
        Log.w(tag, message);
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
