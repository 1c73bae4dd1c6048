// JW Player SDK internal under the generated name the tree uses (not served): a listener of the web player that player/bridge/NoOpJsListener implements; no caller names a member of it.
package com.longtailvideo.jwplayer.f;

public interface n_2 {
}
