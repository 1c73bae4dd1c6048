// JW Player SDK internal under the generated name the tree uses (not served): the state the media providers
// share; a is the public player that the last setup was made for.
package com.longtailvideo.jwplayer.f.b;

import eventdata.PlayerEvent;

public final class l_2 implements com.jwplayer.d.a.a.a_2.c_2 {
    public Object a;

    @Override
    public void j(PlayerEvent event) {
        a = event.getPlayer();
    }
}
