// Generated name the tree uses for a task of the embedded JW player (not part of ExoPlayer): kind 1 sets the
// resize mode of the video container.
package com.google.android.exoplayer2;

import com.longtailvideo.jwplayer.player.c$b;

public final class e_2 implements Runnable {
    private final Object target;
    private final int value;
    private final int kind;

    public e_2(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((c$b) target).a(value);
        }
    }
}
