// JW Player SDK internal under the generated name the tree uses (not served): listeners fed by the web player's result handler (web/bridge/CueBridge): c.a.f() when it reports buffering, c.b.f(cues) with the cue markers it sends.
package com.longtailvideo.jwplayer.f.a;

import java.util.List;

public interface c {
    interface a {
        void f();
    }

    interface b {
        void f(List cues);
    }
}
