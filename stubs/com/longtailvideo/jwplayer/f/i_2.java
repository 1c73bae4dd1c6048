// JW Player SDK internal under the generated name the tree uses (not served): the controls command sink
// (update = show or hide the player's controls).
package com.longtailvideo.jwplayer.f;

public interface i_2 {
    void update(boolean visible);
}
