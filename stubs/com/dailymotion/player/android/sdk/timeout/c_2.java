// Stand-in for a Dailymotion SDK timeout internal (not embedded) under the generated name the tree uses: a() fires its timeout action once.
package com.dailymotion.player.android.sdk.timeout;

public class c_2 {
    public Runnable onTimeout;
    public boolean fired;

    public static void a(c_2 timeout) {
        if (!timeout.fired) {
            timeout.fired = true;
            if (timeout.onTimeout != null) {
                timeout.onTimeout.run();
            }
        }
    }
}
