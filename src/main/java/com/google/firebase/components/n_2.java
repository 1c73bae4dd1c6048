package com.google.firebase.components;

import com.longtailvideo.jwplayer.player.g;

/**
 * Told before each DRM key or provisioning request of a playlist item's own DRM callback (tag 29);
 * it counts the requests made so far.
 */
public final class n_2 implements g.a {

    public final int tag;
    public int requests;

    public n_2(int tag) {
        this.tag = tag;
    }

    @Override
    public final void a() {
        requests++;
    }
}
