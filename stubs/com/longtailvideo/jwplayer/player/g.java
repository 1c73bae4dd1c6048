// JW Player SDK internal under the generated name the tree uses (not served): g.a is told before each DRM key or provisioning request runs.
package com.longtailvideo.jwplayer.player;

public interface g {
    interface a {
        void a();
    }
}
