// JW Player SDK internal under the generated name the tree uses (not served): the media provider as the
// controllers read it (o = its media player, d0 = the public player; o() position and j() duration in ms,
// u() whether it is playing, v() whether it is paused, z() reset before a new setup).
package com.longtailvideo.jwplayer.f.b;

import com.jwplayer.pub.api.JWPlayer;

public abstract class j_2 {
    public Object o;
    public JWPlayer d0;

    public abstract long o();

    public abstract long j();

    public abstract boolean u();

    public abstract boolean v();

    public abstract void z();
}
