// JW Player SDK internal under the generated name the tree uses (not served): the player-state model as the UI reads it (a() = last state; a(boolean) = mute flag set without an event).
package com.longtailvideo.jwplayer.f;

import com.jwplayer.pub.api.PlayerState;

public interface k_2 {
    PlayerState a();

    void a(boolean muted);
}
