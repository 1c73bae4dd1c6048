package analytics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

/**
 * Named timers of one playback session, with extra flags and the session id.
 */
public final class TimerSet {
    public final HashMap timestamps = new HashMap();
    public final HashMap extras = new HashMap();
    public String id;

    public final void startTimer(String name) {
        timestamps.put(name, new TimerEntry(SystemClock.elapsedRealtime()));
    }

    /**
     * Stores the time since the timer started; a timer never started stays unset.
     */
    public final void stopTimer(String name) {
        TimerEntry entry = (TimerEntry) timestamps.get(name);
        if (entry != null) {
            entry.value = SystemClock.elapsedRealtime() - entry.start;
        }
    }

    public final void reportError(Exception exception) {
        Log.e("TimerSet", "Playback error in session " + id, exception);
    }
}
