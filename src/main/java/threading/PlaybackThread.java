package threading;

import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

/**
 * The one background thread that every player's internal playback loop runs on, started on first
 * use and kept for the life of the process.
 */
public final class PlaybackThread {

    private static HandlerThread thread;

    private PlaybackThread() {
    }

    public static synchronized Looper looper() {
        if (thread == null) {
            thread = new HandlerThread("JWPlayer:Playback", Process.THREAD_PRIORITY_AUDIO);
            thread.start();
        }
        return thread.getLooper();
    }
}
