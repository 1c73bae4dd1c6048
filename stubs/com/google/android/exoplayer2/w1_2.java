// Stand-in for an ExoPlayer 2 internal under the generated name the tree uses (not in the served ExoPlayer): b() runs its pending step.
package com.google.android.exoplayer2;

public class w1_2 {
    public Runnable pending;

    public void b() {
        Runnable r = pending;
        pending = null;
        if (r != null) {
            r.run();
        }
    }
}
